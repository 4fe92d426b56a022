package com.brarero.punch;

import android.content.Context;

import com.brarero.punch.push.NotificationCallback;

/**
 * What the app gives the push library when its process starts: its context, the GCM project
 * number, and the callback that a tapped notification reaches.
 */
public class PunchSettings {

    /**
     * Null until the application's onCreate sets it. It holds the Application itself, so it lives
     * as long as the process.
     */
    private static Context context;
    /**
     * Read from the app's gcm_project_number resource at start.
     */
    private static String projectNumber;
    private static NotificationCallback pushCallback;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        PunchSettings.context = context;
    }

    public static String getProjectNumber() {
        return projectNumber;
    }

    public static void setProjectNumber(String projectNumber) {
        PunchSettings.projectNumber = projectNumber;
    }

    public static NotificationCallback getPushCallback() {
        return pushCallback;
    }

    public static void setPushCallback(NotificationCallback pushCallback) {
        PunchSettings.pushCallback = pushCallback;
    }
}
