/*
 * Drives DocView_page with served URLs and checks which view it builds: a list for JSON pages, a
 * WebView given the body for other content, and a live-loading WebView when the URL asks for the
 * HTML content type. It also checks where taps and links lead.
 */
package com.jalrobex.jadwalbola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DocViewTest extends AgainstServer {
	@Test
	public void jsonPageShowsListWithNextWhenItHasBack() {
		DocView_page act = open(DocView_page.class, SERVER + "/jadwal.json");
		assertEquals("loading", shadowOf((ProgressDialog) ShadowDialog.getShownDialogs().get(1)).getMessage());
		ListView list = (ListView) act.mainlayout.getChildAt(0);
		ListAdapter adapter = list.getAdapter();
		// Position 0 holds the Next entry, so the page's first item sits at position 1.
		TextView next = (TextView) adapter.getView(0, null, list);
		assertEquals("Next", next.getText().toString());
		next.performClick();
		assertEquals(SERVER + "/jadwal2.json", openedArg(act));
		View row = adapter.getView(1, null, list);
		assertEquals("Persija - Persib", ((TextView) row.findViewById(R.id.child_title)).getText().toString());
		row.performClick();
		assertEquals(SERVER + "/berita.html", openedArg(act));
		// The row icon is fetched on the background executor, so settle must run before the
		// drawable is set.
		settle();
		assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());

		act = open(DocView_page.class, SERVER + "/jadwal2.json");
		list = (ListView) act.mainlayout.getChildAt(0);
		assertEquals(0, list.getHeaderViewsCount());
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void otherBodyShowsAsHtmlAndMissingPageAsEmpty() throws Exception {
		DocView_page act = open(DocView_page.class, SERVER + "/berita.html");
		WebView web = (WebView) act.mainlayout.getChildAt(0);
		// Reads the served file with the default charset, so the page is expected to pass the body
		// through unchanged.
		String html = new String(Files.readAllBytes(new File(served, "berita.html").toPath()));
		assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SERVER + "/jadwal.json");
		assertEquals(SERVER + "/jadwal.json", openedArg(act));

		// A 404 from the server is expected to give an empty page rather than an error.
		act = open(DocView_page.class, SERVER + "/missing.html");
		web = (WebView) act.mainlayout.getChildAt(0);
		assertEquals("", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void contentTypeHtmlLoadsLivePage() {
		// contenttype=html is expected to make the page load the URL itself in a WebView with a
		// progress bar, rather than fetch the body and pass it in as data.
		String live = SERVER + "/live.html?contenttype=html";
		DocView_page act = open(DocView_page.class, live);
		View page = act.mainlayout.getChildAt(0);
		WebView web = page.findViewById(R.id.webview_bottom_prog);
		ProgressBar bar = page.findViewById(R.id.webview_prog);
		assertEquals(live, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, bar.getVisibility());

		WebViewClient client = shadowOf(web).getWebViewClient();
		client.shouldOverrideUrlLoading(web, SERVER + "/jadwal.json");
		assertEquals(SERVER + "/jadwal.json", openedArg(act));
		// A link that leaves the content server is expected to go out as an ACTION_VIEW intent
		// instead of opening another page.
		client.shouldOverrideUrlLoading(web, "https://www.example.org/");
		Intent outside = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals("https://www.example.org/", outside.getDataString());
	}
}
