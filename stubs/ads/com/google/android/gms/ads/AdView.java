// Stand-in for the ad SDK's banner view, which can't be had here: a plain grey box of the ad's
// size that shows no ad and asks no server. Only the members that myads.AdsHelper calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	/**
	 * The ID is dropped, unlike the ad SDK's AdView, where getAdUnitId returns it.
	 */
	public void setAdUnitId(String id) {
	}

	public void loadAd(AdRequest adRequest) {
	}
}
