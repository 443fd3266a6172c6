/*
 * Downloads images into the app's image cache folder and decodes them, naming each cached file by
 * the MD5 hex of its URL. getImage checks the cache, downloads on a miss, then decodes.
 */
package tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class Image_tools {
	Pclass_fileAccess fa;
	public Image_tools(Activity actIn){
		fa = new Pclass_fileAccess(actIn);
	}
	public void getFromUrl(String url, String filepath){
		try {
			
			HttpGet hget = new HttpGet(url);
			HttpResponse response = HTTPtools.client().execute(hget);
			HTTPtools.responseToFile(response, filepath);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public Bitmap getImage(String URL){
		Bitmap result = null;
		String imgname = StringTools.md5(URL);
		if(imgname != null){
			String imgpath = fa.imgcache+"/"+imgname;
			File imgfile = new File(imgpath);
			if(!imgfile.exists()) getFromUrl(URL, imgpath);
			// This is checked again because a failed or non-200 download leaves no file, and then
			// null is returned.
			if(imgfile.exists()) result = BitmapFactory.decodeFile(imgpath);
		}
		return result;
	}
}
