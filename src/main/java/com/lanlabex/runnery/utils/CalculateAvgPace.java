/*
 * Converts a duration in seconds and a distance into minutes per unit of distance, shown with at
 * most two decimals; 1800 and 4 give 30 / 4, printed as "7.5", and 1500 and 5 print as "5".
 */
package com.lanlabex.runnery.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CalculateAvgPace {

    public static NumberFormat formatter;

    public static String calculatePace(float exerciseDuration, float exerciseDistance) {
        formatter = new DecimalFormat("#.##");
        float minutes = (exerciseDuration / 60);
        String avgPace = formatter.format(minutes / exerciseDistance);
        return avgPace;
    }
}
