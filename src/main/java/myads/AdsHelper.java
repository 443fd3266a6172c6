/*
 * Builds a banner ad view in code, adds it to the activity's ad container and starts loading it,
 * all inside the constructor, so creating the helper is the only call needed.
 */
package myads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalrobex.jadwalbola.R;

public class AdsHelper {
	Activity act;
	public AdsHelper(Activity actIn){
		act = actIn;
	     // The cast and lookup need the activity's content view, holding this LinearLayout, to be
	     // set before construction.
	     LinearLayout iklan = (LinearLayout) act.findViewById(R.id.draw_onbg_iklan);
	     AdView myads1 = new AdView(act);
	     myads1.setAdSize(AdSize.BANNER);
	     myads1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	     AdRequest.Builder adRequest = new AdRequest.Builder();
	     adRequest.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
	     iklan.addView(myads1);
	     myads1.loadAd(adRequest.build());
	     
	}
}
