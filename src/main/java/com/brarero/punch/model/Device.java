package com.brarero.punch.model;

/**
 * This device as the push backend knows it, by its GCM push token.
 */
public class Device {

    /**
     * Gson writes this field under its own name, pushToken, so renaming it changes the body the
     * backend gets.
     */
    private String pushToken;

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
