package com.brarero.punch.model.api;

/**
 * Fields every push backend response carries: whether the call succeeded, and its message.
 */
public class PunchResult {

    /**
     * A response without this field leaves it false, so it reads as a failure.
     */
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
