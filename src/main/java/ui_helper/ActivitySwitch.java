/*
 * Dispatches UI actions by integer code. go opens arg as a URL, the store page for this app, a
 * publisher search in the store, or a cache clear. gohelper captures a code and argument in a
 * GoHelper so the action can be bound to a click later. Codes outside 0 to 3 do nothing.
 */
package ui_helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class ActivitySwitch {
	public static int WEB = 0;
	public static int UPDATE = 1;
	public static int ClearCache = 2;
	public static int AnotherApps = 3;
	
	private static void chekAnother(Activity act){
		Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// The market: scheme needs a store app; when no activity handles it, the same search opens
		// as a web URL.
		try {
			act.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			act.startActivity(new Intent(Intent.ACTION_VIEW,
				    Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio")));
		}
	}
	
	public static void go(final Activity act, final int type, final String arg){
		if(type == WEB){
			Intent web = new Intent(Intent.ACTION_VIEW);
			// arg is used only for WEB and is parsed as the URI to view.
			web.setData(Uri.parse(arg));
			act.startActivity(web);
		}else if(type == UPDATE){
			checkUpdate(act);
		}else if(type == AnotherApps){
			chekAnother(act);
		}else if(type == ClearCache){
			ClearCacheFolder.clear(act);
		}
	}
	public static GoHelper gohelper(final Activity act, final int type, final String arg){
		GoHelper result = new GoHelper(){
			public void togo(){
				go(act, type, arg);
			}
		};
		return result;
	}
		private static void checkUpdate(Activity act){
			Uri uri = Uri.parse("market://details?id="+act.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				act.startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				act.startActivity(new Intent(Intent.ACTION_VIEW,
					    Uri.parse("http://play.google.com/store/apps/details?id="+act.getPackageName())));
			}		
		}
	
}
