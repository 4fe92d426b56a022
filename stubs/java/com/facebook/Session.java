/*
 * STAND-IN for the Facebook Android SDK's Session (sign-in is not rebuilt here). It has only the
 * members the app calls, under the SDK's names. Opening a session answers at once, with no login
 * screen, with the access token of the one test account that stubs/data.json holds; the system
 * property facebook.accessToken answers with another token instead.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

    public static final String TEST_ACCOUNT_ACCESS_TOKEN = "EAAtestaccount0001";

    private static Session activeSession;

    private final String accessToken;

    private Session(String accessToken) {
        this.accessToken = accessToken;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        activeSession = new Session(System.getProperty("facebook.accessToken", TEST_ACCOUNT_ACCESS_TOKEN));
        callback.call(activeSession, SessionState.OPENED, null);
        return activeSession;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    /**
     * Always true in this stub, even before any session opens; the SDK's Session reports whether
     * its state is opened.
     */
    public boolean isOpened() {
        return true;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
