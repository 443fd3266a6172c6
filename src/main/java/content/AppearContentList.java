/*
 * Renders a JSON result as a list. Each element of the content array becomes a row with a title,
 * an optional image loaded off the main thread, and a tap that opens its "link" in a new
 * DocView_page. When the result carries a back URL, a header row offers it.
 */
package content;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrobex.jadwalbola.DocView_page;
import com.jalrobex.jadwalbola.R;

import org.json.JSONArray;
import org.json.JSONObject;

import tools.Image_tools;

public class AppearContentList {
	Activity act;
	ViewGroup mainlayout;
	LayoutInflater inflater;
	public AppearContentList(Activity activity, ViewGroup layout, GetContent.ResultContent result){
		act = activity; mainlayout = layout; 
		inflater = act.getLayoutInflater();
		if(result != null && result.jsaray != null){
			ListView listView = (ListView) inflater.inflate(R.layout.doc_listview, mainlayout, false);
			mainlayout.addView(listView);
			// Header views must be added before setAdapter on older Android versions, so the
			// navigation row is set up first.
			appearNav(result, listView);
			listView.setAdapter(new ContentListAdapt(R.layout.doc_list_child, result.jsaray));
		}
	}
	private void appearNav(GetContent.ResultContent result, ListView lv) {
		if(result.backurl != null){
			View navview = inflater.inflate(R.layout.doclist_nav, null);
			lv.addHeaderView(navview);
			if(result.backurl != null){
				TextView backText = (TextView) navview.findViewById(R.id.nav_back);
				backText.setText("Next");
				backText.setOnClickListener(setClick(result.backurl));
			}
		}
	}

	class ContentListAdapt extends ArrayAdapter<String>{
		int layoutChild;
		JSONArray contentlist;
		public ContentListAdapt(int resource, JSONArray listjson) {
			// The adapter is backed by an array of nulls only so that it reports listjson.length()
			// rows; getView reads the data from contentlist by position, so for a 5-element array
			// positions 0 to 4 map to JSON objects 0 to 4.
			super(act, resource, new String[listjson.length()]);
			layoutChild = resource;
			contentlist = listjson;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(layoutChild, null);
			JSONObject curentObj;
			// A position that is not a JSON object yields a blank row instead of a crash.
			try {
				curentObj = contentlist.getJSONObject(position);
				if(curentObj == null){return view;}
			} catch (Exception e2) {
				e2.printStackTrace();
				return view;
			}
			// Each field is read in its own try block, so a missing title, link or image drops
			// only that part of the row.
			try {
				String title = curentObj.getString("title");
				TextView textview = (TextView)view.findViewById(R.id.child_title);
				textview.setText(title);
			} catch (Exception e) {}
			try {
				String urlArg = curentObj.getString("link");
				if(urlArg != null){
					view.setOnClickListener(setClick(urlArg));
				}
			} catch (Exception e) {}
			try {
				String imageurl = curentObj.getString("image");
				if(imageurl != null){
					ImageView imgview = (ImageView) view.findViewById(R.id.icon);
					// Each row starts its own task, and the bitmap is set on the ImageView of the
					// row that started it.
					new ApearImage(imgview, imageurl).execute("");
				}
			} catch (Exception e) {
			}
			return view;
		}
	}
	
	private View.OnClickListener setClick(final String url){
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DocView_page.gohelper(act, url).togo();
			}
		};
		return listener;
	}

	/**
	 * getImage runs on the background thread; onPostExecute then applies the bitmap on the UI
	 * thread, where view changes are allowed.
	 */
	class ApearImage extends AsyncTask<String, String, String>{
		ImageView img;
		String url;
		Image_tools it;
		Bitmap bitmap;
		public ApearImage(ImageView imageView, String urlIn) {
			super();
			img = imageView;url = urlIn;
			it = new Image_tools(act);
		}

		@Override
		protected String doInBackground(String... params) {
			bitmap = it.getImage(url);
			return null;
		}
		@Override
        protected void onPostExecute(String result) {
			img.setImageBitmap(bitmap);
        }
	}
}
