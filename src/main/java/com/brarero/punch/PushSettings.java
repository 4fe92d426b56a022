/*
 * Holds, for the whole process, how pushed notifications should look and sound.
 * RunneryApplication.onCreate sets all three values through the static setters, and the getters
 * return them unchanged.
 */
package com.brarero.punch;

import android.net.Uri;

/**
 * How a push notification looks and sounds: its small icon, vibration pattern and sound.
 */
public class PushSettings {

    /**
     * Until setNotificationLogo runs this is 0, and the other two fields are null until their
     * setters run.
     */
    private static int notificationLogo;
    /**
     * The array is stored as given, so changing its entries afterwards changes what
     * getVibrationPattern returns.
     */
    private static long[] vibrationPattern;
    private static Uri sound;

    public static int getNotificationLogo() {
        return notificationLogo;
    }

    public static void setNotificationLogo(int notificationLogo) {
        PushSettings.notificationLogo = notificationLogo;
    }

    public static long[] getVibrationPattern() {
        return vibrationPattern;
    }

    public static void setVibrationPattern(long[] vibrationPattern) {
        PushSettings.vibrationPattern = vibrationPattern;
    }

    public static Uri getSound() {
        return sound;
    }

    public static void setSound(Uri sound) {
        PushSettings.sound = sound;
    }
}
