/*
 * Home screen: once the left menu has loaded, it inflates the home page into the shared layout and
 * lists the same menu entries there. Each row shows a title and an image and, when it has a
 * target, navigates on tap. Back asks before closing, and gohelper returns here with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.jalrobex.jadwalbola;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import ui_helper.AskToClose;
import ui_helper.GoHelper;
import ui_helper.Left_Menu;
import ui_helper.UpdateWarn;

public class HomeAct extends BolaAct {
	ListView menulist;
	
	@Override
	public void afterMenu(List<Left_Menu.RawMenu> listrm) {
		View homecontent = inflater.inflate(R.layout.home_page, mainlayout, false);
		mainlayout.addView(homecontent);
		menulist = (ListView) mainlayout.findViewById(R.id.home_listview);
		menulist.setAdapter(new HomeMenuAdap(listrm));
		new UpdateWarn(act);
	}

	static public GoHelper gohelper(final Activity act){
		GoHelper result = new GoHelper(){
			@Override
			public void togo(){
				Intent intent = new Intent(act, HomeAct.class);
				// CLEAR_TOP reuses an existing HomeAct on the back stack and finishes the
				// activities above it, instead of stacking a second home screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				act.startActivity(intent);
			}
		};
		return result;
	}

	@Override
	public void onBackPressed() {
		new AskToClose(act);
	}

	class HomeMenuAdap extends ArrayAdapter<Left_Menu.RawMenu>{
		List<Left_Menu.RawMenu> daftarInlist;
		public HomeMenuAdap(List<Left_Menu.RawMenu> daftarInListin) {
			super(HomeAct.this.act, R.layout.home_page_child, daftarInListin);
			daftarInlist = daftarInListin;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Left_Menu.RawMenu raw = daftarInlist.get(position);
			// A new row view is inflated for every position; convertView is never reused.
			View myview = inflater.inflate(R.layout.home_page_child, null);
			TextView textview = (TextView) myview.findViewById(R.id.home_child_text);
			textview.setText(raw.title);
			raw.setImage(textview, HomeAct.this.act);
			if(raw.gorow != null){
				myview.setOnClickListener(raw.gorow.Setclick());
			}
			return myview;
		}

	}

}
