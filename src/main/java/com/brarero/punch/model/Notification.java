/*
 * Carries one push's identifiers, display text and extra key-value data as plain fields. Java
 * serialization copies every field when the object is put into an Intent and read back out.
 */
package com.brarero.punch.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A push message as it reached the device; it travels to NotificationReceiver as an Intent extra.
 */
public class Notification implements Serializable {

    private String jobId;
    private String pushId;
    /**
     * A notification whose type was never set reads 0.
     */
    private int type;
    private String title;
    private String message;
    private String screenId;
    /**
     * Only the declared type is Map, so the map actually set must itself be serializable, such as
     * a HashMap; otherwise putting the notification into an Intent fails.
     */
    private Map<String, String> data;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
