package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's banner view, which is not served here: an empty view that loads
 * and shows no ads.
 */
public class AdView extends View {

	/**
	 * Ignores adSize and adUnitId, which the SDK's AdView uses for its banner.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * No ad service is reached; the banner stays empty.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
