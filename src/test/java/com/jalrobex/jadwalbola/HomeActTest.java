/*
 * Opens HomeAct against the served sample and checks what it does on start and on input. It covers
 * the menu downloaded into both the drawer and the home list, the icons, the drawer opening, the
 * version check and the prompt shown on back.
 */
package com.jalrobex.jadwalbola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tools.StringTools;

public class HomeActTest extends AgainstServer {
	/**
	 * The three served menu entries come first, then the fixed ones; the drawer and the home list
	 * are both expected to show this order.
	 */
	static final List<String> SAMPLE = Arrays.asList("Jadwal", "Berita", "Live", "Check Update", "WM Apps", "Clear Cache");

	@Test
	public void startShowsBannerAndLoadsMenu() {
		HomeAct act = open(HomeAct.class, null);
		LinearLayout iklan = act.findViewById(R.id.draw_onbg_iklan);
		assertTrue(iklan.getChildAt(0) instanceof AdView);
		// The first dialog shown is expected to be the menu loading dialog, already dismissed once
		// open has settled.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		assertEquals("loading menu", shadowOf(loading).getMessage());
		assertFalse(loading.isShowing());
	}

	@Test
	public void menuFillsDrawerAndHomeListAndOpensPages() throws Exception {
		HomeAct act = open(HomeAct.class, null);
		ListView drawer = act.findViewById(R.id.draw_left_list_slidermenu);
		assertEquals(SAMPLE, titles(drawer));
		assertEquals(SAMPLE, titles(act.menulist));
		String cached = new String(Files.readAllBytes(new File(datapath(), "cache/menu_cache.txt").toPath()));
		assertEquals(new String(Files.readAllBytes(new File(served, "menu").toPath())), cached);

		// Home list row 0 and drawer row 1 are each expected to start an activity carrying that
		// entry's arg.
		act.menulist.getAdapter().getView(0, null, act.menulist).performClick();
		assertEquals(SERVER + "/jadwal.json", openedArg(act));
		drawer.getAdapter().getView(1, null, drawer).performClick();
		assertEquals(SERVER + "/berita.html", openedArg(act));
	}

	@Test
	public void drawerOpensFromHeaderImageAndTitle() {
		HomeAct act = open(HomeAct.class, null);
		DrawerLayout layout = act.findViewById(R.id.draw_slider_layout);
		View drawer = act.findViewById(R.id.draw_left_list_slidermenu);
		for (int header : new int[] {R.id.draw_head_menuHead, R.id.draw_head_judul}) {
			// Closing and sliding first makes each header start from a closed drawer, so each
			// header's click is checked on its own.
			layout.closeDrawers();
			slide(act.getWindow().getDecorView());
			assertFalse(layout.isDrawerOpen(drawer));
			act.findViewById(header).performClick();
			slide(act.getWindow().getDecorView());
			assertTrue(layout.isDrawerOpen(drawer));
		}
	}

	/** DrawerLayout moves only while it is drawn. */
	static void slide(View decor) {
		// Drawing 50 frames 20 ms apart on a bitmap of the decor's size gives the drawer one
		// second of animation time.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 50; i++) {
			decor.draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	@Test
	public void menuIconsComeFromServerOrIcDrawer() {
		HomeAct act = open(HomeAct.class, null);
		ListView drawer = act.findViewById(R.id.draw_left_list_slidermenu);
		TextView withImage = (TextView) drawer.getAdapter().getView(0, null, drawer);
		TextView without = (TextView) drawer.getAdapter().getView(1, null, drawer);
		// Building the views starts the icon download, and settle finishes it before the drawable
		// is read.
		settle();
		Bitmap icon = ((BitmapDrawable) withImage.getCompoundDrawables()[0]).getBitmap();
		// The icon is a 30 dp square; at density 1.5 that is 45 pixels, and the int cast drops any
		// fraction.
		int pixels = (int) (30 * act.getResources().getDisplayMetrics().density);
		assertEquals(pixels, icon.getWidth());
		assertEquals(pixels, icon.getHeight());
		// The image cache names each file by the md5 of the full URL.
		assertTrue(new File(datapath(), "imgcache/" + StringTools.md5(SERVER + "/icon.png")).isFile());
		Drawable plain = without.getCompoundDrawables()[0];
		// An entry without an image is expected to fall back to the ic_drawer resource.
		assertEquals(R.drawable.ic_drawer, shadowOf(plain).getCreatedFromResId());
	}

	@Test
	public void newerVersionOpensUpdateDialog() {
		HomeAct act = open(HomeAct.class, null);
		// The served version.txt reads 10, and the dialog text is expected to mention it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Select", shadowOf(dialog).getTitle());
		assertTrue(((TextView) shadowOf(dialog).getView()).getText().toString().contains("v 10"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("market://details?id=com.jalrobex.jadwalbola", shadowOf(act).getNextStartedActivity().getDataString());
	}

	@Test
	public void equalOrUnreadableVersionOpensNothing() throws Exception {
		// One value is expected to equal the app's own version, and "10 " with its trailing space
		// not to parse. In neither case may any dialog other than a progress dialog appear.
		for (String version : new String[] {"9", "10 "}) {
			Files.write(new File(served, "version.txt").toPath(), version.getBytes());
			// Deleting the stored copy means the file checked afterwards can only come from this
			// run's download.
			new File(datapath(), "version.txt").delete();
			open(HomeAct.class, null);
			assertEquals(version, new String(Files.readAllBytes(new File(datapath(), "version.txt").toPath())));
			List<Dialog> others = new ArrayList<Dialog>();
			for (Dialog shown : ShadowDialog.getShownDialogs()) {
				if (!(shown instanceof ProgressDialog)) others.add(shown);
			}
			assertEquals(version, 0, others.size());
		}
	}

	@Test
	public void backAsksToClose() {
		HomeAct act = open(HomeAct.class, null);
		act.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 is Cancel and keeps the activity; item 0 is Close and finishes it.
		assertEquals(Arrays.asList("Close", "Cancel"), Arrays.asList(shadowOf(ask).getItems()));
		shadowOf(ask).clickOnItem(1);
		assertFalse(act.isFinishing());
		act.onBackPressed();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(act.isFinishing());
	}
}
