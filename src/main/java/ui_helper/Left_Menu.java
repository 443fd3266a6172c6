/*
 * Builds a navigation drawer. The constructor makes the header icon and title open it, then starts
 * getMenuFromUrl. That task reads menu JSON from a cache file refreshed from the server and turns
 * each entry into a RawMenu. On the UI thread it adds three fixed entries and binds the list
 * through MenuAdafter, whose rows show a title and icon and run the entry's GoHelper when clicked.
 */
package ui_helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrobex.jadwalbola.DocView_page;
import com.jalrobex.jadwalbola.R;

import content.MainServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONObject;

import tools.HTTPtools;
import tools.Image_tools;
import tools.Pclass_fileAccess;
import tools.SimpleFileReader;

public class Left_Menu {
	Activity act;
	LayoutInflater inflater;
	DrawerLayout mDrawerLayout;
	/**
	 * Called after the adapter is set, with the same list the adapter shows.
	 */
	public void LoadFirstMenu(List<RawMenu>listrm){
		
	}

	public Left_Menu(Activity actIn){
		act = actIn;
		inflater = act.getLayoutInflater();
		 mDrawerLayout = (DrawerLayout) act.findViewById(R.id.draw_slider_layout);
		 onclickMenu();
		 new getMenuFromUrl().execute("");
	}
    private void onclickMenu(){
 	   ImageView imgMenu = (ImageView) act.findViewById(R.id.draw_head_menuHead);
 	   TextView logo = (TextView) act.findViewById(R.id.draw_head_judul);
 	   View.OnClickListener myOnclick = new View.OnClickListener() {
			public void onClick(View arg0) {
				mDrawerLayout.openDrawer(Gravity.LEFT);
			}
		};
		imgMenu.setOnClickListener(myOnclick);
		logo.setOnClickListener(myOnclick);
    }
	/**
	 * Loads one menu icon off the UI thread: from cache or network, scaled to a 30 dp square and
	 * set as the left drawable of the row's text view. It starts itself in its constructor.
	 */
	public class LeftMenuImageFromUrl extends AsyncTask <String,String,String>{
		String url;
		int pixels;
		Drawable drawable;
		TextView textview;
		Image_tools it;
		public LeftMenuImageFromUrl(String urlin, TextView tIn , Activity actIn){
			it = new Image_tools(actIn);
			url = urlin;
			textview = tIn;
			calculateMetric();
			this.execute("");
		}
		@Override
		protected String doInBackground(String... params) {
			try{
				Bitmap mybitmap = it.getImage(url);
				if(mybitmap != null){
					// Scaling ignores aspect ratio. A failed download or decode leaves drawable
					// null, so the text view keeps its current icon.
					mybitmap = Bitmap.createScaledBitmap(mybitmap, pixels, pixels, true);
					drawable = new BitmapDrawable(act.getResources(), mybitmap);
				}
			}catch(Exception e){
				
			}
			return null;
			}
		
		private void calculateMetric(){
			DisplayMetrics metrics = act.getResources().getDisplayMetrics();
			float dp = 30;
			float fpixels = metrics.density * dp;
			// The value is truncated: at density 2.625, 30 dp gives 78.75 and so 78 px.
			pixels = (int) fpixels;
		}
	       protected void onPostExecute(String result) {
	    	   if(drawable != null) textview.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
 			}
	    }
	
	/**
	 * Inflates a fresh row for each position, without reusing convertView.
	 */
	class MenuAdafter extends ArrayAdapter<RawMenu>{
		List<RawMenu> daftarInlist;
		public MenuAdafter(List<RawMenu> daftarInListin){
			super(act, R.layout.draw_item_menu, daftarInListin);
			daftarInlist = daftarInListin;
		}
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
		    	RawMenu currentMenu = daftarInlist.get(position);
		    	View result = inflater.inflate(R.layout.draw_item_menu, null);
		    	TextView judulText = (TextView) result.findViewById(R.id.draw_item_menu_text);
		    	if(currentMenu.title != null) judulText.setText(currentMenu.title);
		    	// For a remote icon, each call starts a new download task, so redrawing a row
		    	// repeats the cache check.
		    	currentMenu.setImage(judulText, act);
		    	// An entry whose "arg" was missing has no gorow, and its row does nothing when
		    	// clicked.
		    	if(currentMenu.gorow != null){
		    		judulText.setOnClickListener(currentMenu.gorow.Setclick());
		    	}
		    	return result;
		    }
		
		}
	
	/**
	 * One menu entry. A null imgurl means imgResource is used as a local icon; otherwise the icon
	 * is fetched from imgurl.
	 */
	public class RawMenu{
		public String title, imgurl;
		public GoHelper gorow;
		public int imgResource = R.drawable.ic_drawer;
		public void setImage(TextView textview, Activity actIn){
			if(imgurl == null){
				textview.setCompoundDrawablesWithIntrinsicBounds(imgResource, 0, 0, 0);
			}else{
				new LeftMenuImageFromUrl(this.imgurl, textview, actIn);
			}
		}
		
	}
	/**
	 * Its constructor shows a ProgressDialog, so this task has to be created on the UI thread.
	 */
	class getMenuFromUrl extends AsyncTask <String,String,String>{
	    Make_progress prog;
	    Pclass_fileAccess fa;
	    List<RawMenu> daftarmenu;
	    public getMenuFromUrl(){
	    	daftarmenu = new ArrayList<RawMenu>();
	    	prog = new Make_progress(act);
	    	prog.make("loading menu");
	    	fa = new Pclass_fileAccess(act);
	    }
		
		@Override
		protected String doInBackground(String... params) {
			// The menu is cached for 120 minutes. It is refetched when older, missing, unreadable
			// or shorter than 10 characters. file_expire is checked first, so read() is only
			// reached for an existing file.
			String menucachePath = fa.cachefolder+"/menu_cache.txt", menucache;
			if( (SimpleFileReader.file_expire(new File(menucachePath), 120)) || ((menucache = SimpleFileReader.read(menucachePath)) == null) || (menucache.length()<10) ){
				HttpGet get = new HttpGet(MainServer.daftarmenu);
				try {
					HttpResponse resp = HTTPtools.client().execute(get);
					// A failed request is ignored, and the read below falls back to any cache file
					// already present, even a stale one.
					HTTPtools.responseToFile(resp, menucachePath);
				} catch (Exception e) {
					
				}
			}
		
			String menujson = SimpleFileReader.read(menucachePath);
			JSONArray menujsonArr;
			try {
				if(menujson != null){
				    menujsonArr = new JSONArray(menujson);
				    for(int i = 0; i < menujsonArr.length(); i++){
				    	JSONObject tiapmenu = menujsonArr.getJSONObject(i);
				    	RawMenu rawmenu = new RawMenu();
				    	// Each field has its own try, so a missing title, arg or image leaves just
				    	// that field null and the entry is still added. An invalid array stops
				    	// parsing but keeps the entries added so far.
				    	try{
				    		rawmenu.title = tiapmenu.getString("title");
				    	}catch(Exception e){}
				    	try{
				    		rawmenu.gorow = DocView_page.gohelper(act, tiapmenu.getString("arg"));
				    	}catch(Exception e){}
				    	try{
				    		rawmenu.imgurl = tiapmenu.getString("image");
				    	}catch(Exception e){}
				    	daftarmenu.add(rawmenu);
				    }
				  }
			} catch (Exception e) {
			}
			
		    return null;
		    }
		
	       /**
	        * Runs on the UI thread. The three fixed entries always follow the server entries, so
	        * with no cache and no network the list still shows Check Update, WM Apps and Clear
	        * Cache.
	        */
	       protected void onPostExecute(String result) {
	    	   ListView menuListView = (ListView) act.findViewById(R.id.draw_left_list_slidermenu);  
	    	   RawMenu updateMenu = new RawMenu();
	    	   updateMenu.title = "Check Update";
	    	   updateMenu.imgResource = R.drawable.ic_drawer;
	    	   updateMenu.gorow = ActivitySwitch.gohelper(act, ActivitySwitch.UPDATE, "");
	    	   daftarmenu.add(updateMenu);
	    	   
	    	   RawMenu anothApps = new RawMenu();
	    	   anothApps.title = "WM Apps";
	    	   anothApps.imgResource = R.drawable.ic_drawer;
	    	   anothApps.gorow = ActivitySwitch.gohelper(act, ActivitySwitch.AnotherApps, "");
	    	   daftarmenu.add(anothApps);
	    	   
	    	   RawMenu clearCache = new RawMenu();
	    	   clearCache.gorow = ActivitySwitch.gohelper(act, ActivitySwitch.ClearCache, "");
	    	   clearCache.title = "Clear Cache";
	    	   clearCache.imgResource = R.drawable.ic_drawer;
	    	   daftarmenu.add(clearCache);
	    	   
	    	   menuListView.setAdapter(new MenuAdafter(daftarmenu));
	    	   if(daftarmenu.size() > 0) LoadFirstMenu(daftarmenu);
	    	   prog.hide();
			}
	    }
}
