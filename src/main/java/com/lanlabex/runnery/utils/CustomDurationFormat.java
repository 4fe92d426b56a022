/*
 * Formats a duration in seconds as HH:MM:SS, adding a leading zero to any part below 10.
 */
package com.lanlabex.runnery.utils;

public class CustomDurationFormat {

    public static String setFormattedDuration(float exerciseDuration) {
        int hour = (int) (exerciseDuration / 3600);
        // The seconds left after whole hours are cast to int and then integer-divided by 60, so
        // 3725 gives hour 1, minute 125 / 60 = 2 and second 5, printed as "01:02:05"; fractional
        // seconds are dropped.
        int minute = (int) (exerciseDuration - (hour * 3600)) / 60;
        int second = (int) (exerciseDuration - ((hour * 3600) + (minute * 60)));

        String formattedhour;
        String formattedMinute;
        String formattedSecond;
        if (hour < 10)
            formattedhour = "0" + hour;
        else
            formattedhour = String.valueOf(hour);

        if (minute < 10)
            formattedMinute = "0" + minute;
        else
            formattedMinute = String.valueOf(minute);

        if (second < 10)
            formattedSecond = "0" + second;
        else
            formattedSecond = String.valueOf(second);

        String duration = formattedhour + ":" + formattedMinute + ":" + formattedSecond;
        return duration;
    }
}
