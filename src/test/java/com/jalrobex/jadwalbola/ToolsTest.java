/*
 * Calls the helper classes directly rather than through an app screen. It covers string encodings,
 * file reading, copying and expiry, HTTP fetches from ContentServer, the image cache and the two
 * progress helpers.
 */
package com.jalrobex.jadwalbola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.apache.http.client.methods.HttpGet;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import tools.HTTPtools;
import tools.Image_tools;
import tools.SimpleFileReader;
import tools.StringTools;
import ui_helper.Inline_progess;
import ui_helper.Make_progress;

public class ToolsTest extends AgainstServer {
	@Test
	public void stringTools() {
		assertEquals("aGVsbG8", StringTools.base64E("hello"));
		assertEquals("hello", StringTools.base64D("aGVsbG8"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", StringTools.md5("abc"));
		// A space becomes a plus, while & and = are percent-escaped.
		assertEquals("a+b%26c%3D", StringTools.urlEncode("a b&c="));
	}

	@Test
	public void fileReaderReadsCopiesAndExpires() throws Exception {
		File file = new File(served, "lines.txt");
		Files.write(file.toPath(), "one\ntwo".getBytes());
		assertEquals("one\ntwo", SimpleFileReader.read(file.getPath()));
		// The form that takes a charset is expected to join lines with no separator, unlike the
		// one-argument form.
		assertEquals("onetwo", SimpleFileReader.read(file.getPath(), "ISO-8859-1"));
		// A missing file gives null rather than throwing.
		assertNull(SimpleFileReader.read(new File(served, "none").getPath()));
		File copy = new File(served, "copy.txt");
		SimpleFileReader.copyFile(file, copy);
		assertEquals("one\ntwo", SimpleFileReader.read(copy.getPath()));

		long now = System.currentTimeMillis();
		// One second under 120 minutes old is not expired and two seconds over is, so the limit is
		// taken in minutes. A missing file counts as expired.
		file.setLastModified(now - 120 * 60000L + 1000);
		assertFalse(SimpleFileReader.file_expire(file, 120));
		file.setLastModified(now - 120 * 60000L - 2000);
		assertTrue(SimpleFileReader.file_expire(file, 120));
		assertTrue(SimpleFileReader.file_expire(new File(served, "none"), 120));
	}

	@Test
	public void httpToolsAndImageCache() throws Exception {
		assertEquals("10", HTTPtools.getString(SERVER + "/version.txt"));
		assertEquals("", HTTPtools.getString(SERVER + "/missing"));
		File old = new File(served, "old.txt");
		Files.write(old.toPath(), "old".getBytes());
		// A 404 response is expected to leave the target file as it was.
		HTTPtools.responseToFile(HTTPtools.client().execute(new HttpGet(SERVER + "/missing")), old.getPath());
		assertEquals("old", SimpleFileReader.read(old.getPath()));

		Image_tools images = new Image_tools(Robolectric.setupActivity(Activity.class));
		assertNotNull(images.getImage(SERVER + "/icon.png"));
		new File(served, "icon.png").delete();
		// After the first fetch the image is expected to come from the cache, so deleting it on
		// the server still yields it.
		assertNotNull(images.getImage(SERVER + "/icon.png"));
	}

	@Test
	public void progressHelpers() {
		Activity act = Robolectric.setupActivity(Activity.class);
		FrameLayout parent = new FrameLayout(act);
		Inline_progess inline = new Inline_progess(act, parent);
		// Calling update before make is expected not to fail, and only the later text is shown.
		inline.update("early");
		inline.make();
		inline.update("half");
		TextView text = parent.findViewById(R.id.text_prog);
		assertEquals("half", text.getText().toString());
		inline.hide();
		assertEquals(View.GONE, text.getVisibility());
		// hide only sets the view to GONE; the view stays in its parent.
		assertEquals(parent, text.getParent());

		Make_progress prog = new Make_progress(act);
		// Nothing shows until make, and changeInfo replaces the message of the dialog already
		// shown.
		assertFalse(prog.isShow());
		prog.make("first");
		prog.changeInfo("second");
		assertTrue(prog.isShow());
		ProgressDialog shown = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("second", shadowOf(shown).getMessage());
		assertTrue(shown.isShowing());
		prog.hide();
		assertFalse(shown.isShowing());
	}
}
