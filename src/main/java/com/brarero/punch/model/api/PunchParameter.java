/*
 * Declares an empty parameter type in the API model package.
 */
package com.brarero.punch.model.api;

public class PunchParameter {
}
