package com.lanlabex.runnery;

import android.app.Application;
import android.content.Intent;
import android.media.RingtoneManager;

import com.brarero.punch.PunchSettings;
import com.brarero.punch.PushSettings;
import com.brarero.punch.model.Notification;
import com.brarero.punch.push.GcmRegister;
import com.brarero.punch.push.NotificationCallback;

/**
 * Sets up the push library when the app's process starts, before any activity or the GCM
 * service runs, and registers the device for pushes.
 */
public class RunneryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The context goes in first because the push library reads it for preferences and
        // resources. Registration runs last, once every setting is in place.
        PunchSettings.setContext(this);
        PunchSettings.setProjectNumber(getString(R.string.gcm_project_number));
        PunchSettings.setPushCallback(new NotificationCallback() {
            @Override
            public void success(Notification notification) {
                // A tapped notification opens the app.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // Starting an activity from the Application context, not from an activity, needs a
                // new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        PushSettings.setNotificationLogo(R.drawable.ic_notification);
        // Wait 0 ms, vibrate 300, pause 200, vibrate 300: two buzzes within 800 ms.
        PushSettings.setVibrationPattern(new long[]{0, 300, 200, 300});
        PushSettings.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        GcmRegister.registerInBackground();
    }
}
