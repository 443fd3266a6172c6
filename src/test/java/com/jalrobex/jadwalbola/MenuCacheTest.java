/*
 * Seeds HomeAct's menu cache file with chosen text and age before opening HomeAct. This checks
 * when the cache is reused, when the menu is downloaded again and how odd entries are shown.
 */
package com.jalrobex.jadwalbola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuCacheTest extends AgainstServer {
	/**
	 * A one-entry menu unlike the served one, so the titles show whether the cache or a download
	 * was used.
	 */
	static final String CACHED = "[{\"title\": \"Cached\", \"arg\": \"" + SERVER + "/berita.html\"}]";

	ListView drawerAfter(String cached, int minutesOld) throws Exception {
		File cache = new File(datapath(), "cache/menu_cache.txt");
		cache.getParentFile().mkdirs();
		Files.write(cache.toPath(), cached.getBytes());
		cache.setLastModified(System.currentTimeMillis() - minutesOld * 60000L);
		HomeAct act = open(HomeAct.class, null);
		return act.findViewById(R.id.draw_left_list_slidermenu);
	}

	static List<String> withFixed(String... titles) {
		List<String> result = new ArrayList<String>(Arrays.asList(titles));
		result.addAll(FIXED);
		return result;
	}

	@Test
	public void cacheIsReusedWhileFreshAndLongEnough() throws Exception {
		// A cache 119 minutes old is reused and one 121 minutes old is fetched again, so the limit
		// lies between them. An empty cached list is fetched again even when it is new.
		assertEquals(withFixed("Cached"), titles(drawerAfter(CACHED, 119)));
		assertEquals(withFixed("Jadwal", "Berita", "Live"), titles(drawerAfter(CACHED, 121)));
		assertEquals(withFixed("Jadwal", "Berita", "Live"), titles(drawerAfter("[]", 0)));
	}

	@Test
	public void failedDownloadKeepsOldMenu() throws Exception {
		// With the served menu deleted the download fails, and the expired cache is expected to
		// stay in use.
		new File(served, "menu").delete();
		assertEquals(withFixed("Cached"), titles(drawerAfter(CACHED, 121)));
	}

	@Test
	public void unreadableMenuStillGetsFixedEntries() throws Exception {
		assertEquals(FIXED, titles(drawerAfter("this is not a menu", 0)));
	}

	@Test
	public void cachedFilesThatCannotBeReadAreFetchedAgain() {
		// Directories at both cache paths exist but cannot be read as files. Both are expected to
		// be fetched again, and the update dialog shows that the version check ran.
		new File(datapath(), "cache/menu_cache.txt").mkdirs();
		new File(datapath(), "version.txt").mkdirs();
		HomeAct act = open(HomeAct.class, null);
		assertEquals(withFixed("Jadwal", "Berita", "Live"), titles((ListView) act.findViewById(R.id.draw_left_list_slidermenu)));
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void entryWithoutArgOrTitleIsListed() throws Exception {
		ListView drawer = drawerAfter("[{\"title\": \"No page\"}, {\"arg\": \"" + SERVER + "/berita.html\"}]", 0);
		assertEquals(withFixed("No page", ""), titles(drawer));
		assertFalse(drawer.getAdapter().getView(0, null, drawer).hasOnClickListeners());
		assertTrue(drawer.getAdapter().getView(1, null, drawer).hasOnClickListeners());
	}
}
