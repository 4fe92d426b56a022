/*
 * Declares an empty parameter type in the user API package.
 */
package com.brarero.punch.model.api.user;

public class UserParameter {
}
