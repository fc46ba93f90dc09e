package com.vellevex.iname;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdHelper{
	Activity activity;
	AdView adView;
    
	public AdHelper(Activity activity_){
		this.activity = activity_;
	}
	
	/**
	 * Each call builds a new banner and adds it to the container, so a second call adds a second
	 * view and replaces the adView reference.
	 */
	public void showAd(RelativeLayout rlContainer){
		// Create the adView
	    adView = new AdView(activity, AdSize.BANNER, "YOUR_AD_UNIT_ID");

	    // Add the adView to the container, pinned to the top right
	    RelativeLayout.LayoutParams layoutParams = 
	    		   new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
	    				   						   android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    
	    rlContainer.addView(adView, layoutParams);

	    // Initiate a generic request to load it with an ad
	    AdRequest adRequest = new AdRequest();
	    // Requests from the emulator are sent as test requests and get test ads; real devices are
	    // unaffected.
	    adRequest.addTestDevice(AdRequest.TEST_EMULATOR); // Emulator
	    adView.loadAd(adRequest);
	}
}
