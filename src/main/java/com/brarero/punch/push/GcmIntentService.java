/*
 * Handles GCM callbacks. Registration hands the new token to Punch as a Device. Each incoming
 * message becomes a Notification model, its receipt is reported to PushApi, and it is shown as a
 * system notification whose tap and dismiss come back as broadcasts to NotificationReceiver
 * carrying the model. A wake lock then turns the screen on briefly. Unregistration and errors are
 * only logged.
 */
package com.brarero.punch.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.gson.Gson;
import com.brarero.punch.Punch;
import com.brarero.punch.PushSettings;
import com.brarero.punch.R;
import com.brarero.punch.api.PushApi;
import com.brarero.punch.model.Device;
import com.brarero.punch.model.Notification;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GcmIntentService extends GCMBaseIntentService {

    /*
    ATTRIBUTES
     */
    private static final String TAG = "Punch - GCM Service";

    /*
    OVERRIDE FUNCTIONS
     */

    @Override
    protected void onRegistered(Context context, String registrationId) {
        // Only the push token is set on the Device before it goes to Punch.registerDevice.
        Device device = new Device();
        device.setPushToken(registrationId);
        Punch.registerDevice(device);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        // Nothing is sent to the server on unregistration; the id is only logged.
        Log.e(TAG, "#$#" + registrationId);
    }

    @Override
    protected void onMessage(Context context, Intent intent) {

        // Me guardo el resultado en un objeto de tipo push
        Notification notificationModel = new Notification();
        notificationModel.setJobId(intent.getStringExtra("jobId"));
        notificationModel.setPushId(intent.getStringExtra("pushId"));
        notificationModel.setType(-1);
        notificationModel.setTitle(intent.getStringExtra("title"));
        notificationModel.setMessage(intent.getStringExtra("message"));
        notificationModel.setScreenId(intent.getStringExtra("screenId"));

        // The data extra is parsed by Gson as a JSON object into a map of the raw class of an
        // empty HashMap.
        if( intent.hasExtra("data") ){
            Gson gson = new Gson();
            Map<String, String> map = new HashMap<String, String>();
            Map<String, String> postMapData = gson.fromJson(intent.getStringExtra("data"), map.getClass());
            notificationModel.setData(postMapData);
        }

        // The type arrives as text, so "3" becomes 3; a non-numeric value makes Integer.parseInt
        // throw out of onMessage.
        if( intent.hasExtra("type") ){
            String type = intent.getStringExtra("type");
            notificationModel.setType(Integer.parseInt(type));
        }else{
            notificationModel.setType(-1);
        }

        Log.e(TAG, "receive "+notificationModel.getPushId());

        // Receipt is reported only when the message carried a pushId.
        if( notificationModel.getPushId() != null ){
            PushApi.getApi().pushReceive(notificationModel.getPushId());
        }

        // Both intents carry the model as a serializable extra plus an event string that
        // NotificationReceiver compares to pick its branch.
        Intent click = new Intent(context, NotificationReceiver.class);
        click.setAction(NotificationReceiver.NOTIFICATION_CLICK_ACTION);
        click.putExtra("event", NotificationReceiver.NOTIFICATION_CLICK_ACTION);
        click.putExtra("notification", notificationModel);

        Intent deleted = new Intent(context, NotificationReceiver.class);
        deleted.setAction(NotificationReceiver.NOTIFICATION_DELETED_ACTION);
        deleted.putExtra("notification", notificationModel);
        deleted.putExtra("event", NotificationReceiver.NOTIFICATION_DELETED_ACTION);

        // Both PendingIntents use request code 0 with FLAG_UPDATE_CURRENT; their different actions
        // keep them distinct, while a later message refreshes the extras of each.
        android.app.Notification notification = new NotificationCompat.Builder(this)
            .setSmallIcon(PushSettings.getNotificationLogo())
            .setContentTitle(notificationModel.getTitle())
            .setContentText(notificationModel.getMessage())
            .setContentIntent(PendingIntent.getBroadcast(context, 0, click, PendingIntent.FLAG_UPDATE_CURRENT))
            .setDeleteIntent(PendingIntent.getBroadcast(context, 0, deleted, PendingIntent.FLAG_UPDATE_CURRENT))
            .setVibrate(PushSettings.getVibrationPattern())
            .setSound(PushSettings.getSound())
            .build();

        // FLAG_AUTO_CANCEL removes the notification from the tray once it is tapped.
        notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id R.string.app_name makes each new message replace the previous notification
        // instead of stacking.
        notificationManager.notify(R.string.app_name, notification);

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP with FULL_WAKE_LOCK turns the screen on as the message arrives.
        final PowerManager.WakeLock mWakelock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, "GCM_PUSH");
        mWakelock.acquire();
        // A Timer thread releases the lock after 5000 ms, so the screen is held on for about five
        // seconds.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                mWakelock.release();
            }
        }, 5000L);

    }

    @Override
    protected void onError(Context context, String errorId) {
        Log.e(TAG, "onError: errorId=" + errorId);
    }

}
