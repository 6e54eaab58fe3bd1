// Stand-in for the old ad SDK's AdView (no registry serves that SDK; ad services are not rebuilt).
package com.google.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain grey banner slot of the given size. It makes no network call and shows no ad.
 */
public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * density),
				(int) (adSize.height * density)));
		// Only a grey fill: loadAd here does nothing, while the real AdView loads an ad.
		setBackgroundColor(0xff333333);
	}

	/**
	 * Takes the request; with no ad service behind it, the slot stays empty.
	 */
	public void loadAd(AdRequest request) {
	}
}
