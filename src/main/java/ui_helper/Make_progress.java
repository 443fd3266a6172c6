/*
 * Wraps a non-cancelable spinner ProgressDialog. Each call to make creates and shows a new dialog
 * and replaces the reference that hide, isShow and changeInfo use.
 */
package ui_helper;

import android.app.Activity;
import android.app.ProgressDialog;

public class Make_progress {
	Activity act;
	ProgressDialog myprogresss;
	public Make_progress(Activity actIn){
		act = actIn;
	}
	public boolean isShow(){
		if(myprogresss == null) return false;
		else return myprogresss.isShowing();
	}
	public void make(String title){
		myprogresss = new ProgressDialog(act);
		myprogresss.setCancelable(false);
		myprogresss.setMessage(title);
		myprogresss.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		myprogresss.show();
	}
	public void hide(){
		if(myprogresss != null) myprogresss.dismiss();
	}
	public void changeInfo(String title){
		// Must follow make, which creates the dialog.
		myprogresss.setMessage(title);
	}
	
}
