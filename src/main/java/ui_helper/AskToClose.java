/*
 * Constructing this shows a two-item dialog at once. Choosing Close finishes the activity, while
 * Cancel or dismissing the dialog does nothing.
 */
package ui_helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import tools.Pclass_fileAccess;

public class AskToClose {
	Activity act;
	Pclass_fileAccess fa;
	public AskToClose(Activity actIn){
		act = actIn;
		fa = new Pclass_fileAccess(act);
         asktoClose();
	}
	
	private void yesClose(){
		act.finish();
	}
	private void asktoClose(){
		final String[] pilihan = {"Close", "Cancel"};
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(act);
		alertDialog.setTitle("Select");
		alertDialog.setItems(pilihan, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				// Index 0 matches "Close" in pilihan, so reordering the array changes which item
				// closes.
				if(which == 0){
					yesClose();
				}
			}
		});
		alertDialog.show();
	}
	}
