/*
 * Empties the app's external data folder on an AsyncTask behind a progress dialog. It then hides
 * the dialog and runs the HomeAct helper's action on the UI thread.
 */
package ui_helper;

import android.app.Activity;
import android.os.AsyncTask;

import com.jalrobex.jadwalbola.HomeAct;

import tools.Pclass_fileAccess;

public class ClearCacheFolder {
	public static void clear(final Activity act){
		class StartClear extends AsyncTask <String,String,String>{
			Pclass_fileAccess fa;
			Make_progress prog;
			public StartClear(Activity act){
				fa = new Pclass_fileAccess(act);
				prog = new Make_progress(act);
				prog.make("clear cache progress");
				// The task starts itself from its constructor, so constructing it is the whole
				// call.
				this.execute("");
			}
			@Override
			protected String doInBackground(String... params) {
				fa.clearFolder(fa.datapath);
				return null;
			}
			
		    protected void onPostExecute(String result) {
		    	prog.hide();
		    	HomeAct.gohelper(act).togo();
		    }
		}
		new StartClear(act);
	}
}
