/*
 * Inflates a progress layout into a given parent and lets callers change its text or hide it.
 * update and hide have an effect only after make has set their fields.
 */
package ui_helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrobex.jadwalbola.R;

public class Inline_progess {
	Activity act;
	ViewGroup viewgroup;
	LayoutInflater inflater;
	View childView;
	TextView textProg;
	public Inline_progess(Activity actIn, ViewGroup parentIn){
		act = actIn;
		viewgroup = parentIn;
		inflater = act.getLayoutInflater();
	}
	
	public void make(){
		childView = inflater.inflate(R.layout.prog_layout, viewgroup, false);
	    viewgroup.addView(childView);
	    // The search runs from the parent, so with several progress views there it finds the first
	    // matching text view.
	    textProg = (TextView) viewgroup.findViewById(R.id.text_prog);
	}
	public void update(String text){
		if(textProg != null){
			textProg.setText(text);
		}
	}
	public void hide(){
		if(childView != null){
			childView.setVisibility(View.GONE);
		}
	}
	
}
