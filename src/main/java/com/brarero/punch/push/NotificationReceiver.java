/*
 * Receives the tap and dismiss broadcasts built by GcmIntentService and reads the Notification
 * model back from the intent. On a tap it passes the model to the push callback from PunchSettings
 * and reports an open through PushApi. On a dismissal it reports the dismissal through PushApi.
 */
package com.brarero.punch.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brarero.punch.PunchSettings;
import com.brarero.punch.api.PushApi;
import com.brarero.punch.model.Notification;

public class NotificationReceiver extends BroadcastReceiver {

    /*
    CONSTANTS
     */

    public static final String NOTIFICATION_CLICK_ACTION = "NOTIFICATION_CLICK";
    public static final String NOTIFICATION_DELETED_ACTION = "NOTIFICATION_DELETED";

    /*
    OVERRIDE FUNCTIONS
     */

    @Override
    public void onReceive(Context context, Intent intent) {

        Notification notification = (Notification) intent.getSerializableExtra("notification");

        Log.e("clickclick", "^^^++++");

        // The event extra, not the intent action, chooses the branch; any other value does
        // nothing.
        if( intent.getStringExtra("event").equals(NOTIFICATION_CLICK_ACTION) ) {

            Log.e("PushPush", "^"+notification.getMessage());

            // The app callback runs before the open is reported to the server.
            PunchSettings.getPushCallback().success(notification);

            PushApi.getApi().pushOpen(notification.getPushId());

        } else if( intent.getStringExtra("event").equals(NOTIFICATION_DELETED_ACTION) ) {

            PushApi.getApi().pushDismiss(notification.getPushId());

        }
    }
}
