package com.lanlabex.runnery.api.models;

/**
 * Fields every API response carries: whether the call succeeded, and the server's message.
 */
public class BaseModel {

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
