/*
 * Opens the dictionary's SQLite database, bundled as an asset, through SQLiteAssetHelper and names
 * its table and columns; ALL_KEYS lists them in id, word, type, meaning order.
 */
package com.jaldafen.sarthdict.helper;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "sarth.sqlite3";
    private static final int DATABASE_VERSION =3;
    public static final String TABLE_NAME = "sarth";
    public static final String KEY_ID = "_id";
    public static final String KEY_WORD = "word";
    public static final String KEY_MEANING="meaning";
    public static final String KEY_TYPE ="type";
    public static final String[] ALL_KEYS = new String[] {KEY_ID, KEY_WORD, KEY_TYPE,KEY_MEANING};


    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Forced upgrade makes a higher DATABASE_VERSION replace the installed database with the
        // bundled copy.
        setForcedUpgrade();
    }
}
