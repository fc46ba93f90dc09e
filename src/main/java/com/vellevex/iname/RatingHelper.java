/*
 * Counts runs in the hosting activity's private preferences and, on every Nth run, shows a
 * three-button dialog asking the user to rate the app. Yes opens a store search and then sets a
 * flag that stops future prompts. No sets the same flag, and Later changes nothing. The counter
 * and the flag are each read and written through a getter and setter pair sharing one preference
 * key.
 */
package com.vellevex.iname;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RatingHelper {
	Activity activity;
	
	public RatingHelper(Activity activity_){
		activity = activity_;
	}
	
	/**
	 * The counter is saved before the test, so each call counts even when no dialog shows. A
	 * remindRunsCount of 0 throws ArithmeticException at the modulo.
	 */
	public int autoincrease(int remindRunsCount){
		int totalRunsCount = getTotalRunsCount();
    	
    	// Increase runs counter:
    	totalRunsCount++;
    	saveTotalRunsCount(totalRunsCount);
    	
    	if((totalRunsCount % remindRunsCount == 0) && (!getDoNotShow())){
    		showAlert();
    	}
    	
    	return totalRunsCount;
	}
	
	public void showAlert(){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(R.string.rating_message))
		       .setTitle(activity.getString(R.string.rating_thanks))
		       .setPositiveButton(activity.getString(R.string.rating_yes), new DialogInterface.OnClickListener() {
		           // If startActivity in showMoreApps throws because nothing handles the intent,
		           // setDoNotShow is never reached and the prompt comes back.
		           public void onClick(DialogInterface dialog, int id) {
		               // User clicked OK button
		        	   showMoreApps();
		        	   setDoNotShow(true);
		           }
		       })
		       .setNeutralButton(activity.getString(R.string.rating_later), new DialogInterface.OnClickListener() {
		           // Doing nothing here means the dialog reappears at the next multiple of the
		           // reminder count.
		           public void onClick(DialogInterface dialog, int id) {
		               // User cancelled the dialog
		           }
		       })
	       		.setNegativeButton(activity.getString(R.string.rating_no), new DialogInterface.OnClickListener() {
	       			public void onClick(DialogInterface dialog, int id) {
	       				// User doesn't want to see this alert anymore
	       				setDoNotShow(true);
	       			}
	       		});
		// Create the AlertDialog object and show it
		AlertDialog dialog = builder.create();
		dialog.show();
	}
    
    public boolean getDoNotShow(){
    	// The key must match the one in setDoNotShow.
    	SharedPreferences settings = activity.getPreferences(Activity.MODE_PRIVATE);
    	return settings.getBoolean("doNotShowRate", false);
    }
    
    public void setDoNotShow(boolean value){
    	SharedPreferences settings = activity.getPreferences(Activity.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean("doNotShowRate", value);
    	// commit writes synchronously and returns whether it succeeded, but the result is ignored
    	// here.
    	editor.commit();
    }

    public int getTotalRunsCount(){
    	// getPreferences is scoped to the class of the activity passed in, so each activity using
    	// this helper keeps its own counter and flag.
    	SharedPreferences settings = activity.getPreferences(Activity.MODE_PRIVATE);
    	// Defaults to 0 when nothing is saved, so the first autoincrease stores 1.
    	return settings.getInt("totalRunsCount", 0);
    }
    
    public void saveTotalRunsCount(int totalRunsCount){
    	SharedPreferences settings = activity.getPreferences(Activity.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putInt("totalRunsCount", totalRunsCount);
    	editor.commit();
    }
    
    public void showMoreApps(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needs an app that handles this URI scheme, otherwise startActivity throws
		// ActivityNotFoundException.
		intent.setData(Uri.parse("market://search?q=sample-dev&c=apps"));
		activity.startActivity(intent);
    }
}
