/*
 * Holds one word row as four strings, read from a cursor by fromCursor or filled by Gson from
 * JSON.
 */
package com.jaldafen.sarthdict.model;

import android.database.Cursor;

import com.jaldafen.sarthdict.helper.DBHelper;

/**
 * One row of the word table; plain fields, so that Gson can fill it from JSON too.
 */
public class CursorModel {
    private String id;
    private String word;
    private String type;
    private String meaning;

    /**
     * Reads the row the cursor is already on, looking columns up by name, so column order doesn't
     * matter; a missing column throws, and a NULL value gives a null field.
     */
    public static CursorModel fromCursor(Cursor cursor) {
        CursorModel model = new CursorModel();
        model.id = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.KEY_ID));
        model.word = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.KEY_WORD));
        model.type = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.KEY_TYPE));
        model.meaning = cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.KEY_MEANING));
        return model;
    }

    public String getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getType() {
        return type;
    }

    public String getMeaning() {
        return meaning;
    }
}
