/*
 * Distinct int codes 0 to 4, one for each named category, so a category can be stored or compared
 * as a plain integer.
 */
package com.lanlabex.runnery.utils;

public class Constants {

    public static final int TRAIL = 0;
    public static final int TRACK = 1;
    public static final int ROAD = 2;
    public static final int MULTISPORT = 3;
    public static final int OTHER = 4;
}
