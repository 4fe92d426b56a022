/*
 * Extends PunchResult with a notification query's found count, a string status map and the list of
 * notifications returned.
 */
package com.brarero.punch.model.api.notification;

import com.brarero.punch.model.Notification;
import com.brarero.punch.model.api.PunchResult;

import java.util.ArrayList;
import java.util.Map;

public class NotificationResult extends PunchResult {

    /*
    ATTRIBUTES
     */

    private int found;

    /**
     * Stays null until setStatus is called.
     */
    private Map<String, String> status;
    /**
     * Starts empty, so getPushes returns a list until setPushes replaces it.
     */
    private ArrayList<Notification> pushes = new ArrayList<Notification>();

    /*
    GETTERS AND SETTERS
     */

    public int getFound() {
        return found;
    }

    public void setFound(int found) {
        this.found = found;
    }

    public ArrayList<Notification> getPushes() {
        return pushes;
    }

    public void setPushes(ArrayList<Notification> pushes) {
        this.pushes = pushes;
    }

    public Map<String, String> getStatus() {
        return status;
    }

    public void setStatus(Map<String, String> status) {
        this.status = status;
    }
}
