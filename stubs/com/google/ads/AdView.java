// Stand-in for the old AdMob SDK's banner view, which no registry serves: an empty view that
// shows no ads and makes no network calls.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * The size and unit id are ignored here, whereas the SDK view uses them for its banner.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
