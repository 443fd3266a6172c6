/*
 * Runs each Robolectric test against a private copy of stubs/sample that ContentServer serves on
 * loopback, with the app's AsyncTasks held on a paused executor; both are torn down after the
 * test. open builds an activity with an optional "arg" extra, then calls settle so its loads
 * finish before any assertion. The static helpers read back started intents, list titles and the
 * app's storage folder.
 */
package com.jalrobex.jadwalbola;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app against the content server's stand-in, over a copy of stubs/sample of its own. */
@RunWith(RobolectricTestRunner.class)
public abstract class AgainstServer {
	static final String SERVER = "http://127.0.0.1:" + ContentServer.PORT;
	static final List<String> FIXED = Arrays.asList("Check Update", "WM Apps", "Clear Cache");
	File served;
	ContentServer server;
	PausedExecutorService background = new PausedExecutorService();

	@Before
	public void serve() throws IOException {
		// Each test gets a fresh copy, so a test can delete or rewrite served files without
		// touching stubs/sample or the tests after it.
		served = Files.createTempDirectory("served").toFile();
		for (File file : new File("stubs/sample").listFiles()) {
			Files.copy(file.toPath(), new File(served, file.getName()).toPath());
		}
		// Every test binds the same fixed port, so stop must run before the next test starts, or
		// creating the server fails with the address in use.
		server = new ContentServer(served, ContentServer.PORT);
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	@After
	public void stop() {
		server.stop();
		background.shutdownNow();
	}

	/** Runs the app's background tasks and the main looper until neither has work left. */
	void settle() {
		// Idling the looper can queue background tasks, and those tasks post their results back to
		// it; the loop ends only when a pass ran no task.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (background.runAll() > 0);
	}

	<T extends Activity> T open(Class<T> type, String arg) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		if (arg != null) intent.putExtra("arg", arg);
		T act = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return act;
	}

	static String openedArg(Activity act) {
		// Consumes the next started intent, so repeated calls see the intents in the order they
		// were started.
		return shadowOf(act).getNextStartedActivity().getStringExtra("arg");
	}

	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add(((TextView) adapter.getView(i, null, list)).getText().toString());
		}
		return titles;
	}

	static File datapath() {
		return new File(Environment.getExternalStorageDirectory(), "Android/data/com.jalrobex.jadwalbola");
	}
}
