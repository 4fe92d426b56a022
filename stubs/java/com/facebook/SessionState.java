/*
 * STAND-IN for the Facebook Android SDK's SessionState: the one state that the Session stand-in
 * reaches.
 */
package com.facebook;

/**
 * Only OPENED, unlike the SDK's several session states.
 */
public enum SessionState {
    OPENED
}
