/*
 * Holds asset paths for a set of font files and applies those fonts to TextViews. Each setter
 * loads a Typeface from the app's assets using one fixed path and sets it on the view it is given.
 * The walkthrough fragments call these setters once for each text view while they build their
 * layouts.
 */
package com.lanlabex.runnery.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TextTypeFace {

    /**
     * These paths are relative to the app's assets folder and must match the names of the font
     * files stored there.
     */
    public final static String PROXIMANOVA_REGULAR = "fonts/ProximaNova_Regular.otf";
    public final static String PROXIMANOVA_SEMIBOLD = "fonts/ProximaNova_Semibold.otf";
    public final static String PROXIMANOVA_CONDENSED = "fonts/ProximaNova_Condensed.otf";
    public final static String PROXIMANOVA_CONDENSED_REGULAR = "fonts/ProximaNovaCond_Regular.otf";
    public final static String PROXIMANOVA_EXTRA_CONDENSED_REGULAR = "fonts/Proxima_Nova_Extra_Condensed_Regular.otf";
    public final static String PROXIMANOVA_EXTRA_CONDENSED_SEMIBOLD = "fonts/Proxima_Nova_Extra_Condensed_Semibold.otf";
    public final static String PROXIMANOVA_ALT_EXTRA_CONDENSED_REGULAR = "fonts/Proxima_Nova_Alt_Extra_Condensed_Regular.otf";
    public final static String PROXIMANOVA_ALT_EXTRA_CONDENSED_SEMIBOLD = "fonts/Proxima_Nova_Alt_Extra_Condensed_Semibold.otf";

    /**
     * Nothing is cached: each call reads the font from assets again and builds a new Typeface, so
     * styling ten views means ten loads, as happens on the second walkthrough page.
     */
    public static void setProximanovaRegular(Context context, TextView textView) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), PROXIMANOVA_REGULAR);
        textView.setTypeface(type);
    }

    public static void setProximanovaSemibold(Context context, TextView textView) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), PROXIMANOVA_SEMIBOLD);
        textView.setTypeface(type);
    }

    /**
     * Loads the plain condensed file, which is a different file from the condensed-regular one
     * below; the sixth walkthrough page uses it for its first text.
     */
    public static void setProximanovaCondensed(Context context, TextView textView) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), PROXIMANOVA_CONDENSED);
        textView.setTypeface(type);
    }

    /**
     * The first walkthrough page gives this style to all four of its texts.
     */
    public static void setProximanovaCondensedRegular(Context context, TextView textView) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), PROXIMANOVA_CONDENSED_REGULAR);
        textView.setTypeface(type);
    }

    public static void setProximanovaExtraCondensedRegular(Context context, TextView textView) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), PROXIMANOVA_EXTRA_CONDENSED_REGULAR);
        textView.setTypeface(type);
    }

    public static void setProximanovaExtraCondensedSemibold(Context context, TextView textView) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), PROXIMANOVA_EXTRA_CONDENSED_SEMIBOLD);
        textView.setTypeface(type);
    }

    public static void setProximanovaAltExtraCondensedRegular(Context context, TextView textView) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), PROXIMANOVA_ALT_EXTRA_CONDENSED_REGULAR);
        textView.setTypeface(type);
    }

    public static void setProximanovaAltExtraCondensedSemibold(Context context, TextView textView) {
        Typeface type = Typeface.createFromAsset(context.getAssets(), PROXIMANOVA_ALT_EXTRA_CONDENSED_SEMIBOLD);
        textView.setTypeface(type);
    }
}
