/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.brarero.punch.model;

public class Event {
}
