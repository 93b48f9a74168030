/*
 * Robolectric tests of two helpers: the asset font span, and the preference store with its Gson
 * list of word rows and its clearing.
 */
package com.jaldafen.sarthdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import com.jaldafen.sarthdict.helper.PreferenceManager;
import com.jaldafen.sarthdict.helper.TypefaceSpan;
import com.jaldafen.sarthdict.model.CursorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typefaceSpanSetsTheCachedAssetFont() {
        TextPaint measured = new TextPaint();
        TextPaint drawn = new TextPaint();
        // Two separate spans on the same font file give the same Typeface instance, so the font is
        // cached rather than loaded per span; the draw state also gains subpixel text.
        new TypefaceSpan(context, "shruti.ttf").updateMeasureState(measured);
        new TypefaceSpan(context, "shruti.ttf").updateDrawState(drawn);
        assertNotNull(measured.getTypeface());
        assertSame(measured.getTypeface(), drawn.getTypeface());
        assertTrue((drawn.getFlags() & Paint.SUBPIXEL_TEXT_FLAG) != 0);
    }

    @Test
    public void preferencesKeepAndClearValues() {
        PreferenceManager prefs = new PreferenceManager(context);
        prefs.setIntPreference("count", 7);
        prefs.setStringPreference(PreferenceManager.LOCATION, "Surat");
        prefs.setBooleanPreference(PreferenceManager.PREF_COACHMARK, true);
        // The second object has no type key, so its field stays null after parsing.
        prefs.setStringPreference(PreferenceManager.DB_DATA,
                "[{\"id\":\"7\",\"word\":\"કમલ\",\"type\":\"ન.\",\"meaning\":\"કમળ\"},{\"id\":\"3\",\"word\":\"અને\"}]");
        // A fresh instance reads what the first wrote, so values live in the shared preferences
        // file, not in the object.
        PreferenceManager again = new PreferenceManager(context);
        assertEquals(7, again.getIntPreference("count"));
        assertEquals("Surat", again.getStringPreference(PreferenceManager.LOCATION));
        assertTrue(again.getBooleanPreference(PreferenceManager.PREF_COACHMARK));
        // getDBData parses the stored JSON array, in order, into CursorModel objects.
        List<CursorModel> words = again.getDBData(PreferenceManager.DB_DATA);
        assertEquals(2, words.size());
        assertEquals("7", words.get(0).getId());
        assertEquals("કમલ", words.get(0).getWord());
        assertEquals("ન.", words.get(0).getType());
        assertEquals("કમળ", words.get(0).getMeaning());
        assertNull(words.get(1).getType());

        // Clearing through one instance shows in the other and empties the file; absent keys then
        // read as 0, an empty string, false and a null list.
        again.clearPrefrences();
        assertEquals(0, prefs.getIntPreference("count"));
        assertEquals("", prefs.getStringPreference(PreferenceManager.LOCATION));
        assertFalse(prefs.getBooleanPreference(PreferenceManager.PREF_COACHMARK));
        assertNull(prefs.getDBData(PreferenceManager.DB_DATA));
        assertEquals(0, context.getSharedPreferences(PreferenceManager.PREF_NAME, 0).getAll().size());
    }
}
