/*
 * Reads and writes a few app settings in one private SharedPreferences file named by PREF_NAME.
 * Every other method gets that file through getRunneryPreferences, so any Context from the app
 * reaches the same data. Writes go through apply, which updates the values in memory at once and
 * saves them to disk in the background.
 */
package com.lanlabex.runnery.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    public static final String PREF_NAME = "runneryPreferences";

    public static SharedPreferences getRunneryPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void storeCountryAndCityNames(Context context, String countryName, String cityName) {
        SharedPreferences prefs = getRunneryPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (countryName == null) {
            editor.putString("countryName", null);
        } else
            editor.putString("countryName", countryName);
        if (cityName == null) {
            editor.putString("cityName", null);
        } else
            editor.putString("cityName", cityName);
        editor.apply();

    }

    /**
     * Returns a two-element array with the country at index 0 and the city at index 1; either one
     * is null if it was never stored.
     */
    public static String[] getCountryAndCityNames(Context context) {
        SharedPreferences prefs = getRunneryPreferences(context);
        String countryName = prefs.getString("countryName", null);
        String cityName = prefs.getString("cityName", null);
        String[] names = { countryName, cityName };
        return names;
    }

    public static void storeFacebookAccessToken(Context context, String accesToken) {
        SharedPreferences prefs = getRunneryPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
		editor.putString("accessToken", accesToken);
		editor.apply();
	}

	/**
	 * A null result means no token has been stored, and the last walkthrough page checks for null
	 * to decide whether to start a login.
	 */
	public static String getFacebookAccessToken(Context context) {
		SharedPreferences prefs = getRunneryPreferences(context);
		return prefs.getString("accessToken", null);
	}

    public static void storeWalkThroughPassed(Context context, int value) {
        SharedPreferences prefs = getRunneryPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("walkthroughPassed", value);
        editor.apply();
    }


    /**
     * Reads the stored int flag back, or 0 if nothing has been stored.
     */
    public static int getWalkThroughPassed(Context context) {
        SharedPreferences prefs = getRunneryPreferences(context);
        return prefs.getInt("walkthroughPassed", 0);
    }

}
