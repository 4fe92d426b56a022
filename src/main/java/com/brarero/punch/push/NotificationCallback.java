/*
 * Declares a single success hook that receives a Notification model.
 */
package com.brarero.punch.push;

import com.brarero.punch.model.Notification;

public interface NotificationCallback {
    public void success(Notification notification);
}
