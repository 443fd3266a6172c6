/*
 * Derives the app's folder under external storage from the package name, plus its imgcache and
 * cache subfolders. It creates all three on construction, so other helpers can write into them
 * right away.
 */
package tools;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class Pclass_fileAccess {
	Activity act;
	public String datapath, imgcache, cachefolder ;
	public Pclass_fileAccess(Activity actIn){
		act = actIn;
			    datapath = Environment.getExternalStorageDirectory().toString()+"/Android/data/"+act.getPackageName();
			    imgcache = datapath+"/imgcache";
			    cachefolder = datapath+"/cache";
			    prepareFolder(datapath);
			    prepareFolder(imgcache);
			    prepareFolder(cachefolder);
	}
	 protected void prepareFolder(String mypath){
		 File dir = new File(mypath);
		    if(!dir.exists()){
		      dir.mkdirs();
		    }   
	 }
	 
		public void clearFolder(String folder){
			File cacheFile = new File(folder);
			try {
				// cleanDirectory also deletes subfolders, so clearing datapath removes imgcache
				// and cache until the next instance recreates them. Any failure is ignored.
				FileUtils.cleanDirectory(cacheFile);
			} catch (Exception e) {
				
			}
		}
}
