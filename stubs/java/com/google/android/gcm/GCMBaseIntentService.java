/*
 * STAND-IN for the GCM client library's GCMBaseIntentService (Google Cloud Messaging, which no
 * registry serves). It hands the intents that GCM delivers to the app's subclass: a registration
 * (kept for GCMRegistrar.getRegistrationId, then onRegistered), a registration error (onError),
 * and a message with its extras (onMessage).
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_ERROR = "error";

    protected GCMBaseIntentService() {
        super("GCMIntentService");
    }

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        // This stub never calls onUnregistered; the library calls it for a registration intent
        // that carries an unregistered extra.
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            String error = intent.getStringExtra(EXTRA_ERROR);
            if (error != null) {
                onError(context, error);
            } else {
                String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
                GCMRegistrar.setRegistrationId(context, registrationId);
                onRegistered(context, registrationId);
            }
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            onMessage(context, intent);
        }
    }
}
