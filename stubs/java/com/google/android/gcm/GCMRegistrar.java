/*
 * STAND-IN for the GCM client library's GCMRegistrar (Google Cloud Messaging, which no registry
 * serves). It has only the members the app calls. The checks pass on this machine; register makes
 * a registration id itself and delivers it, as GCM would, to the GCMBaseIntentService subclass
 * that the manifest declares.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public final class GCMRegistrar {

    private static final String PREF_NAME = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";

    private GCMRegistrar() {
    }

    /**
     * Empty in this stub. The library throws UnsupportedOperationException when the device cannot
     * use GCM, and checkManifest throws IllegalStateException on a wrong manifest.
     */
    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    /**
     * The registration id that the app's service kept, or "" before the first registration.
     */
    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PROPERTY_REG_ID, "");
    }

    static void setRegistrationId(Context context, String registrationId) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(PROPERTY_REG_ID, registrationId).commit();
    }

    /**
     * Registers for the senders: the app's service then gets a new registration id, or the error
     * INVALID_SENDER when no sender is given.
     */
    public static void register(Context context, String... senderIds) {
        Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
        if (senderIds.length == 0 || senderIds[0] == null || senderIds[0].isEmpty()) {
            intent.putExtra(GCMBaseIntentService.EXTRA_ERROR, "INVALID_SENDER");
        } else {
            intent.putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, "APA91" + UUID.randomUUID().toString().replace("-", ""));
        }
        intent.setClassName(context, intentServiceClassName(context));
        context.startService(intent);
    }

    private static String intentServiceClassName(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services) {
                if (GCMBaseIntentService.class.isAssignableFrom(Class.forName(service.name))) {
                    return service.name;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No GCMBaseIntentService is declared in the manifest");
    }
}
