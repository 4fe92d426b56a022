/*
 * Registers the device for GCM on a new background thread. If GCMRegistrar already holds a
 * registration id, it goes straight to Punch as a Device. Otherwise a registration request starts,
 * and the token arrives later through GcmIntentService.onRegistered.
 */
package com.brarero.punch.push;

import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.brarero.punch.Punch;
import com.brarero.punch.PunchSettings;
import com.brarero.punch.model.Device;

public class GcmRegister {

    private static final String TAG = "GcmRegister";

    public static void registerInBackground() {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Both checks throw if the device or manifest cannot use GCM; that ends the
                    // attempt, and the reason is logged.
                    GCMRegistrar.checkDevice(PunchSettings.getContext());
                    GCMRegistrar.checkManifest(PunchSettings.getContext());

                    String pushToken = GCMRegistrar.getRegistrationId(PunchSettings.getContext());

                    // An empty id means no registration has been stored yet.
                    if( pushToken.equals("") ){

                        GCMRegistrar.register(PunchSettings.getContext(), PunchSettings.getProjectNumber());

                    }else{

                        Device device = new Device();
                        device.setPushToken(pushToken);

                        Punch.registerDevice(device);
                    }
                } catch (Exception e) {
                    // Failures from Punch.registerDevice are caught here too; they are logged and
                    // never reach the caller.
                    Log.e(TAG, "device not registered: " + e.getMessage());
                }
            }
        };

        // Each call starts its own thread, so the caller returns at once.
        new Thread(runnable).start();
    }
}
