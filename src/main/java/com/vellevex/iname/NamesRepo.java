/*
 * Reads every row of the NameInfo table into memory once, when the object is built, and answers
 * all lookups from that list. The short and full info stay Base64-encoded in the list and are
 * decoded only when getExactNameInfo builds its result. getExactNameInfo returns a decoded copy
 * for a case-insensitive exact match. getNames returns the stored names that start with a prefix,
 * in table order.
 */
package com.vellevex.iname;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public class NamesRepo {
	DatabaseHelper databaseHelper;
	SQLiteDatabase database;
	Activity activity;
	List<NameInfo> list;
	
    public NamesRepo(Activity activity_) {
    	this.activity = activity_;
    	list = new ArrayList<NameInfo>();
    	init();
    }
    
    private void init(){
    	databaseHelper = new DatabaseHelper(activity);
    	database = databaseHelper.getReadableDatabase();
    	
    	String selectQuery = "SELECT  * FROM NameInfo";
    	
    	Cursor cursor = database.rawQuery(selectQuery, null);
    	
    	// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// Columns are read by position, so the table's first four columns must be id,
				// name, short info and full info, in that order.
				String id = cursor.getString(0);
				String name = cursor.getString(1);
				String shortInfo = cursor.getString(2);
				String fullInfo = cursor.getString(3);
				
				NameInfo ni = new NameInfo(id, name, shortInfo, fullInfo);
				list.add(ni);
			} while (cursor.moveToNext());
		}
		cursor.close();
    }
    
    public NameInfo getExactNameInfo(String name){
    	for(NameInfo ni:list){
    		// Both sides are lowercased. The first match in table order wins, so names that differ
    		// only in case resolve to the earliest row.
    		if(ni.getName().toLowerCase().equals(name.toLowerCase())){
    			// Returns a new object and leaves the cached entry encoded. The id goes through
    			// text because the constructor parses it.
    			return new NameInfo(
					                     "" + ni.getId(), 
					                     ni.getName(),
					                     decode(ni.getShortInfo()), 
					                     decode(ni.getFullInfo())
					               );
    		}
    	}
    	
    	return null;
    }
    
    public List<String> getNames(String name){
    	List<String> result = new ArrayList<String>();
    	
    	for(NameInfo ni:list){
    		// An empty prefix matches every name. The prefix "al" matches both "Alla" and "ALEX",
    		// each returned as stored.
    		if(ni.getName().toLowerCase().startsWith(name.toLowerCase())){
    			result.add(ni.getName());
    		}
    	}
    	
    	return result;
    }
    
    // Base64-decodes the text; returns the input unchanged if decoding fails or yields nothing
    public static String decode(String encoded){
		// A null input throws at isEmpty, the catch swallows it, and null is returned.
		String decoded = encoded;
		
		try{
			if(!encoded.isEmpty()){
				// Invalid Base64 makes decode throw IllegalArgumentException, and the catch keeps
				// the original text.
				byte[] data = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
				decoded = new String(data);
				
				if((decoded == null) || (decoded.length() == 0)){
					decoded = encoded;
				}
			}
		}
		catch (Exception ex) {
			
		}
		
		return decoded;
	}
}
