/*
 * Checks the three fixed drawer entries of HomeAct. Check Update and WM Apps open store links and
 * fall back to web pages when nothing handles the market scheme. Clear Cache empties the app's
 * storage folder and restarts HomeAct.
 */
package com.jalrobex.jadwalbola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DrawerEntriesTest extends AgainstServer {
	/**
	 * These are the web forms of the two store links, expected only when no activity handles the
	 * market intents.
	 */
	static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.jalrobex.jadwalbola";
	static final String STORE_SEARCH = "http://play.google.com/store/apps/developer?id=Example+Studio";

	/**
	 * Clicks one drawer row and returns the data URI of the intent it started. Positions 3 and 4
	 * are Check Update and WM Apps, after the three served entries.
	 */
	String opened(HomeAct act, ListView drawer, int entry) {
		drawer.getAdapter().getView(entry, null, drawer).performClick();
		return shadowOf(act).getNextStartedActivity().getDataString();
	}

	@Test
	public void checkUpdateAndWmAppsOpenStoreOrWebPage() {
		HomeAct act = open(HomeAct.class, null);
		ListView drawer = act.findViewById(R.id.draw_left_list_slidermenu);
		assertEquals("market://details?id=com.jalrobex.jadwalbola", opened(act, drawer, 3));
		assertEquals("market://search?q=pub:Example+Studio", opened(act, drawer, 4));

		// With checkActivities on, starting an intent that no registered activity resolves throws.
		// The market intents therefore fail, and only the web forms registered below can open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (String web : new String[] {STORE_PAGE, STORE_SEARCH}) {
			ResolveInfo browser = new ResolveInfo();
			browser.activityInfo = new ActivityInfo();
			browser.activityInfo.packageName = "browser";
			browser.activityInfo.name = "browser.Browse";
			shadowOf(act.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		}
		assertEquals(STORE_PAGE, opened(act, drawer, 3));
		assertEquals(STORE_SEARCH, opened(act, drawer, 4));
	}

	@Test
	public void clearCacheEmptiesDatapathAndReturnsHome() {
		HomeAct act = open(HomeAct.class, null);
		ListView drawer = act.findViewById(R.id.draw_left_list_slidermenu);
		// Building row 0 starts its icon download; settle lets the icon land in imgcache before
		// the cache is cleared.
		drawer.getAdapter().getView(0, null, drawer);
		settle();
		assertTrue(new File(datapath(), "imgcache").list().length > 0);
		assertTrue(new File(datapath(), "version.txt").isFile());

		drawer.getAdapter().getView(5, null, drawer).performClick();
		ProgressDialog clearing = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("clear cache progress", shadowOf(clearing).getMessage());
		settle();
		assertEquals(0, datapath().list().length);
		Intent home = shadowOf(act).getNextStartedActivity();
		assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
		// Only the CLEAR_TOP bit is checked; other flags may be set as well.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
