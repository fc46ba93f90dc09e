package com.galdeno.helper;

import android.database.sqlite.SQLiteException;

/**
 * SQLite Android Asset Exception implementation
 * 
 * @see SQLiteAssetHelper
 */
public class SQLiteAssetException extends SQLiteException {

    /**
     * Extends SQLiteException, so code that catches SQLiteException also catches this.
     */
    public SQLiteAssetException() {
    }

    public SQLiteAssetException(String error) {
        super(error);
    }
}
