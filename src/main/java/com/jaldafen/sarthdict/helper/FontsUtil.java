package com.jaldafen.sarthdict.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontsUtil {
    /**
     * Sets the typeface from the asset font file on the view if it is a TextView, and on every
     * TextView inside it if it is a ViewGroup.
     */
    public static void overrideFontsPopins(Context context, View v, String fontFile) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                overrideFontsPopins(context, vg.getChildAt(i), fontFile);
            }
        } else if (v instanceof TextView) {
            ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), fontFile));
        }
    }
}
