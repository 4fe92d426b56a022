package com.brarero.punch.model.api.user;

import com.brarero.punch.model.User;
import com.brarero.punch.model.api.PunchResult;

/**
 * Sign-in response: the signed-in user and the confirmation token of the session.
 */
public class UserResult extends PunchResult {

    private User user;
    /**
     * Punch keeps this only when success is true, and then sends it with each device registration.
     */
    private String confirmationToken;

    public User getUser() {
        return user;
    }

    public String getConfirmationToken() {
        return confirmationToken;
    }
}
