/*
 * Activity that shows one piece of content whose URL arrives as the "arg" extra. The static
 * gohelper builds a navigation action that relaunches this activity with a new URL. GetPageContent
 * fetches that URL and routes the result to an HTML, list or web-page renderer according to its
 * type.
 */
package com.jalrobex.jadwalbola;

import android.app.Activity;
import android.content.Intent;

import content.AppearContentHtml;
import content.AppearContentList;
import content.AppearContentUrl;
import content.GetContent;

import ui_helper.GoHelper;

public class DocView_page extends BolaAct {
	String arg;

	@Override
	public void startActView(String argIn) {
		arg = argIn;
		if(arg != null) new GetPageContent(arg);
	}

	static public GoHelper gohelper(final Activity act, final String arg){
		GoHelper result = new GoHelper(){
			@Override
			public void togo(){
				Intent openintent = new Intent(act, DocView_page.class);
				openintent.putExtra("arg", arg);
				act.startActivity(openintent);
			}
		};
		return result;
	}
	
	class GetPageContent extends GetContent{
		public GetPageContent(String url) {
			super(DocView_page.this.act, url);
		}

		@Override
		public void appearContent(ResultContent result) {
			// A null result means the fetch produced nothing, and the screen then stays empty.
			if(result != null){
				if(result.type == HTMLTYPE){
					new AppearContentHtml(DocView_page.this.act, DocView_page.this.mainlayout, result);
				}else if(result.type == JSONTYPE){
					new AppearContentList(DocView_page.this.act, DocView_page.this.mainlayout, result);
				}else if(result.type == URLTYPE){
					new AppearContentUrl(DocView_page.this.act, DocView_page.this.mainlayout, result);
				}
			}
		}
	}
}
