/*
 * Shows one name's details, looked up by the "name" extra of the launching intent. Setup lays out
 * the view, adds a banner ad and counts a run toward the rating prompt. It then fetches the record
 * from the repository that NamesFilterActivity provides and fills four text views. The share
 * button sends the same details as plain text, and Back calls NamesFilterActivity.tryToCleanFilter
 * before the default handling.
 */
package com.vellevex.iname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NameInfoActivity extends Activity {
	TextView tvNameInfoId;
	TextView tvNameInfoName;
	TextView tvNameInfoShort;
	TextView tvNameInfoFull;
	NameInfo nameInfo;
	RelativeLayout rlNameInfoAdContainer;
	AdHelper adHelper;
	Bundle extras;
	RatingHelper ratingHelper;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        init();
    }

	@Override
	public void onBackPressed() {
		// Called before super so it runs while this activity is still current, before the default
		// handling finishes it.
		NamesFilterActivity.tryToCleanFilter();
		
	    super.onBackPressed();
	}
	
	private void init(){
		setContentView(R.layout.nameinfo);
		tvNameInfoId = (TextView)findViewById(R.id.tvNameInfoId);
		tvNameInfoName = (TextView)findViewById(R.id.tvNameInfoName);
		tvNameInfoShort = (TextView)findViewById(R.id.tvNameInfoShort);
		tvNameInfoFull = (TextView)findViewById(R.id.tvNameInfoFull);
		rlNameInfoAdContainer = (RelativeLayout)findViewById(R.id.rlNameInfoAdContainer);
		
		adHelper = new AdHelper(this);
		adHelper.showAd(rlNameInfoAdContainer);
		
		ratingHelper = new RatingHelper(this);
		// With 10, the rating dialog appears on runs 10, 20, 30 and so on, unless the user opted
		// out; the count lives in this activity's own preferences.
		ratingHelper.autoincrease(10);
		
		extras = getIntent().getExtras();
		// The intent must carry extras. A missing "name" yields null, and getExactNameInfo would
		// then throw on name.toLowerCase().
		String name = extras.getString("name");
		
		nameInfo = NamesFilterActivity.getNamesRepo(this).getExactNameInfo(name);
		
		// When no record matches, the text views keep whatever the layout gave them.
		if(nameInfo != null){
			tvNameInfoId.setText("" + nameInfo.getId());
			tvNameInfoName.setText(nameInfo.getName());
			tvNameInfoShort.setText(nameInfo.getShortInfo());
			tvNameInfoFull.setText(nameInfo.getFullInfo());
		}
	}
	
	/**
	 * Relies on init having found a record. getFullInfo already ends with blank lines, so the
	 * tagline follows after a gap.
	 */
	public void onShareClick(View v){
		String sendString =
				nameInfo.getName() + "\n\n" +
				nameInfo.getShortInfo() + "\n\n" +
				nameInfo.getFullInfo() + 
				"Тайна имени! http://bit.ly/UIZ3XT";
		
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, sendString);
		sendIntent.setType("text/plain");
		startActivity(sendIntent);
	}
}
