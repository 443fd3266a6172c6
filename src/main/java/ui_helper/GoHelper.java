/*
 * A deferred action: subclasses supply togo, and Setclick wraps it in a click listener so any view
 * can trigger it.
 */
package ui_helper;

import android.view.View;

public abstract class GoHelper {
	
	public abstract void togo();
	
	 public View.OnClickListener Setclick(){
		 View.OnClickListener result = new View.OnClickListener() {
			 public void onClick(View v) {
				 togo();
			 }
		 };
		 return result;
	 }
}
