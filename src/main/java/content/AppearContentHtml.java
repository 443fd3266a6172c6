/*
 * Renders an HTML result inside a WebView added to the given layout; any link tapped in the page
 * opens a new DocView_page with that URL instead of loading in place.
 */
package content;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrobex.jadwalbola.DocView_page;
import com.jalrobex.jadwalbola.R;

public class AppearContentHtml {
	Activity act;
	ViewGroup mainlayout;
	LayoutInflater inflater;
	public AppearContentHtml(Activity activity, ViewGroup layout, final GetContent.ResultContent result){
		act = activity; mainlayout = layout; 
		inflater = act.getLayoutInflater();
		if(result != null && result.html != null){
			WebView web = (WebView) inflater.inflate(R.layout.doc_html, mainlayout, false);
			mainlayout.addView(web);
			web.setWebViewClient(new WebViewClient() {
				@Override  
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					DocView_page.gohelper(act, url).togo();
					// Returning true stops the WebView from loading the link itself.
					return true;
				}});
			web.loadDataWithBaseURL("", result.html, "text/html", "UTF-8", null);
		}
	}

}
