/*
 * Checks whether the server offers a newer app version and, if so, shows a dialog offering to open
 * the update screen. Each constructor call starts a background task that refreshes a cached
 * version file when needed, parses it as an integer and compares it with the built-in version. The
 * dialog is then built in onPostExecute on the UI thread, using the activity and inflater captured
 * in the constructor.
 */
package ui_helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.jalrobex.jadwalbola.R;

import content.MainServer;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

import tools.HTTPtools;
import tools.Pclass_fileAccess;
import tools.SimpleFileReader;

public class UpdateWarn {
	/**
	 * Built-in version; only a server value strictly greater prompts, e.g. 10 prompts, 9 does not.
	 */
	int right_version =9;
	Activity act;
	LayoutInflater inflater;
	public UpdateWarn(Activity actIn){
		act = actIn;		
		inflater = act.getLayoutInflater();
		// Started last because the task and the dialog use act and inflater, which must already be
		// set.
		new getFileVersion().execute("");
		
	}
	
	
	private void asktoUpdate(int serverVersion){
		
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(act);
			// The cast holds only if the root view of update_dialog is a TextView.
			TextView customView = (TextView) inflater.inflate(R.layout.update_dialog,null);
			customView.setText("Anda Menggunakan versi "+right_version+
			" \nVersi Versi Terbaru saat ini adalah v "+serverVersion+" \nSegera update aplikasi ini untuk hasil terbaik");
			alertDialog.setView(customView);
			alertDialog.setTitle("Select");
			alertDialog.setPositiveButton("Update", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {	
					
					
						// Update switches to the update activity; Cancel just closes the dialog.
						ActivitySwitch.go(act, ActivitySwitch.UPDATE, "");													
					
							
					
				}
			}
			);
			alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
		
					
				}
			});
			alertDialog.show();
		
	}
class getFileVersion extends AsyncTask<String, String, String>	{
	int serverVersion;
	boolean needto_update=false;
	@Override
	protected String doInBackground(String... params) {				
		
		Pclass_fileAccess pa = new Pclass_fileAccess(act);
		
		String versionpath = pa.datapath+"/version.txt";
		File versionfile = new  File(versionpath);
		String cachedversion;
		// Download a fresh copy only when the cached version file has expired, cannot be read or
		// is empty; otherwise the stored value is reused. If the download throws, the check below
		// uses whatever copy is already on disk.
		if (SimpleFileReader.file_expire(versionfile,120) || (cachedversion = SimpleFileReader.read(versionpath)) == null || cachedversion.length() < 1) {
			try {

			
				HttpGet get = new HttpGet(MainServer.version); 
			  
				 HttpResponse response = HTTPtools.client().execute(get);
				// proses balasan				 
					
				     HTTPtools.responseToFile(response, versionpath);				 
				  
				
				
			} catch (Exception e) {
									
			}
		} 
		
		// if file exist
				if (versionfile.exists()) {		
					// Reset to 0 so that an unreadable or non-numeric file leaves 0, which never
					// exceeds 9 and so never prompts.
					serverVersion = 0;
					try {
						serverVersion = Integer.parseInt(SimpleFileReader.read(versionpath));
					}catch (Exception e) {
						 
					}					
					if(serverVersion>right_version){
						needto_update=true;
					}					
				}
		
		return null;
	}
	
	/**
	 * Runs on the UI thread after doInBackground, so the flag it set there decides whether the
	 * dialog appears.
	 */
	protected void onPostExecute(String result){
		if(needto_update){
			asktoUpdate(serverVersion);
		}
	}
}

}
