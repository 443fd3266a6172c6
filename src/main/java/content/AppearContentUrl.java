/*
 * Shows a remote page in a JavaScript-enabled WebView with a progress bar on top. Links back to
 * the content server reopen in a new DocView_page and so go through GetContent again; any other
 * link is handed to ActivitySwitch's WEB target. The WebView itself never navigates in place.
 */
package content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalrobex.jadwalbola.DocView_page;
import com.jalrobex.jadwalbola.R;

import ui_helper.ActivitySwitch;

public class AppearContentUrl {
	Activity act;
	ViewGroup mainlayout;WebView webview;ProgressBar progress;
	LayoutInflater inflater;
	public AppearContentUrl(Activity activity, ViewGroup layout, GetContent.ResultContent result){
		act = activity; mainlayout = layout; 
		inflater = act.getLayoutInflater();
		if(result != null && result.url != null){
			appear(result.url);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void appear(final String url) {
		RelativeLayout webview_and_prog = (RelativeLayout)inflater.inflate(R.layout.webview_and_progress, mainlayout, false);
		webview = (WebView) webview_and_prog.findViewById(R.id.webview_bottom_prog);
		progress = (ProgressBar) webview_and_prog.findViewById(R.id.webview_prog);
		mainlayout.addView(webview_and_prog);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override  
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(url.startsWith(MainServer.server)){
					DocView_page.gohelper(act, url).togo();
				}else{
					ActivitySwitch.go(act, ActivitySwitch.WEB, url);
				}
				return true;
			}});
		webview.setWebChromeClient(
		    new WebChromeClient() {
		        @Override
		        public void onProgressChanged(WebView view, int newProgress) {
		        	// The bar is visible while progress is below 100 and hidden at 100: a value of
		        	// 40 shows 40 percent, and 100 removes the bar.
		        	if(newProgress < 100){
		        		progress.setVisibility(View.VISIBLE);
		        		progress.setProgress(newProgress);
		        	}else{
		        		progress.setVisibility(View.GONE);
		        	}
		        }
		    }
		);
		webview.loadUrl(url);
	}
}
