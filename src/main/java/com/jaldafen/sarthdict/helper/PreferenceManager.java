/*
 * Wraps the app's private SharedPreferences file named Sarth. Typed setters write a key through
 * one shared editor and apply each change at once, and getters read it back with fixed defaults.
 * getDBData turns a stored JSON string back into a list of CursorModel objects.
 */
package com.jaldafen.sarthdict.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldafen.sarthdict.model.CursorModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * This class is used to keep user configuration in preference
 */
public class PreferenceManager {
    public static String LOCATION = "pref_location";
    public static final String PREF_NAME = "Sarth";
    public static final String PREF_COACHMARK = "PREF_COACHMARK";
    public static final String DB_DATA = "DB_DATA";
    Context mContext;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private final int PRIVATE_MODE = Context.MODE_PRIVATE;

    public PreferenceManager(Context context) {
        this.mContext = context;
        preferences = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = preferences.edit();
    }


    public void setIntPreference(String property, int value) {
        editor.putInt(property, value).apply();
    }

    public void setStringPreference(String property, String value) {
        editor.putString(property, value).apply();
    }

    public void setBooleanPreference(String property, boolean value) {
        editor.putBoolean(property, value).apply();
    }

    public int getIntPreference(String property) {
        // Missing keys read as 0, "" and false in these getters, so a stored zero or false looks
        // the same as nothing stored.
        return preferences.getInt(property, 0);
    }


    public String getStringPreference(String property) {
        return preferences.getString(property, "");
    }

    public boolean getBooleanPreference(String property) {
        return preferences.getBoolean(property, false);
    }


    /**
     * Removes every key in this preferences file, not only the ones named in this class.
     */
    public void clearPrefrences() {
        editor.clear();
        editor.apply();
    }

    public ArrayList<CursorModel> getDBData(String property) {
        String jsonData=getStringPreference(property);
        Gson gson = new Gson();
        // The TypeToken keeps the element type so Gson builds CursorModel objects; when nothing is
        // stored the value is an empty string, for which Gson returns null rather than an empty
        // list.
        Type type = new TypeToken<ArrayList<CursorModel>>() {}.getType();
        return gson.fromJson(jsonData, type);
    }

}
