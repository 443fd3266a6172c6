/*
 * Base screen for the app's activities: it inflates the drawer layout, attaches ads and the left
 * menu, then picks a path from the "arg" intent extra. Subclasses override one of the two empty
 * hooks.
 */
package com.jalrobex.jadwalbola;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.util.List;

import myads.AdsHelper;

import ui_helper.Left_Menu;

public class BolaAct extends Activity {
	RelativeLayout mainlayout;
	LayoutInflater inflater;
	Activity act;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.draw_main);
		mainlayout = (RelativeLayout) findViewById(R.id.draw_mainlayout);
		inflater = getLayoutInflater();
		act = this;
		new AdsHelper(act);
		String arg = getIntent().getStringExtra("arg");
		// With an extra, the content is shown at once; without one, afterMenu runs only when
		// Left_Menu hands over its menu list.
		if(arg != null){
			new Left_Menu(act);
			startActView(arg);
		}else{
			new Left_Menu(act){
				@Override
				public void LoadFirstMenu(List<RawMenu> listrm) {
					BolaAct.this.afterMenu(listrm);
				}
			};
		}
	}

	public void afterMenu(List<Left_Menu.RawMenu> listrm) {
		
	}

	public void startActView(String arg) {
		
	}

}
