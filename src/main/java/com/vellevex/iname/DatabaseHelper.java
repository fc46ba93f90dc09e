/*
 * Opens the bundled SQLite database through SQLiteAssetHelper, passing a fixed database name, a
 * fixed version and no cursor factory.
 */
package com.vellevex.iname;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {
	private static final String DATABASE_NAME = "quit";
	private static final int DATABASE_VERSION = 126;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
}
