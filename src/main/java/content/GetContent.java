/*
 * Fetches a URL on a background task and sorts the response for display. URLs containing
 * "contenttype=html" are not fetched but passed on as a page to load. Bodies that parse as a JSON
 * object become list data, and anything else is kept as raw HTML. Construction shows a progress
 * indicator and starts the task at once, and subclasses receive the result in appearContent on the
 * UI thread.
 */
package content;

import android.app.Activity;
import android.os.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONObject;

import tools.HTTPtools;

import ui_helper.Make_progress;

public class GetContent {
	Activity act;
	public static int JSONTYPE = 1, HTMLTYPE = 0, URLTYPE = 2;

	public GetContent(Activity actIn, String url) {
		act = actIn;
		new AsynContent(url);
	}
	
	public void appearContent(ResultContent result){
		
	}
	
	class AsynContent extends AsyncTask<String, String, String>{
		Make_progress prog = new Make_progress(act);
		String url; ResultContent rcontent;
		public AsynContent(String urlIn) {
			super();
			prog.make("loading");
			url = urlIn;
			execute("");
		}

		@Override
		protected String doInBackground(String... params) {
			if(url.indexOf("contenttype=html") != -1){
				rcontent = new ResultContent();
				rcontent.url = url; rcontent.type = URLTYPE;
				return null;
			}
			HttpGet get = new HttpGet(url);
			HttpResponse response; JSONObject resultObj;
			String html;
			try {
				response = HTTPtools.client().execute(get);
				html = HTTPtools.resPonsToString(response);
				// A failure before rcontent is created leaves it null, so appearContent receives
				// null.
				if(html == null){return null;}
				rcontent = new ResultContent();
				try {
					resultObj = new JSONObject(html);
				} catch (Exception e) {
					resultObj = null;
					e.printStackTrace();
				}
				if(resultObj == null){
					rcontent.type = HTMLTYPE;
					rcontent.html = html;
					return null;
				}else rcontent.type = JSONTYPE;
			} catch (Exception e1) {
				return null;
			}
			JSONArray jsaray;
			try {
				// A missing "content" or "back" key leaves that field null; AppearContentList then
				// shows nothing or leaves out the header.
				jsaray = resultObj.getJSONArray("content");
				rcontent.jsaray = jsaray;
			} catch (Exception e) {
			}
			try {
				rcontent.backurl = resultObj.getString("back");
			} catch (Exception e) {
			}
			return null;
		}
		@Override
        protected void onPostExecute(String result) {
			prog.hide();
			appearContent(rcontent);
        }
	}
	public class ResultContent{
		public JSONArray jsaray; public String url, html, backurl;
		public int type;
	}

}
