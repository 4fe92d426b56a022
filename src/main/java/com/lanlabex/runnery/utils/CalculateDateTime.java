package com.lanlabex.runnery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns server timestamps into display text; unparseable text becomes "" rather than an error.
 */
public class CalculateDateTime {

    /**
     * Both public methods parse with this pattern, so server text must match it exactly.
     */
    public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Server text such as "2016-03-12 09:30:00" gives "12 Mar 2016"; text that does not parse
     * gives "".
     */
    public static String getCalculatedDate(String serverDate) {
        return format(serverDate, "dd MMM yyyy");
    }

    /**
     * Server text such as "2016-03-12 09:30:00" gives "09:30"; text that does not parse gives "".
     */
    public static String getCalculatedTime(String serverDate) {
        return format(serverDate, "HH:mm");
    }

    /**
     * New formatters on each call, because SimpleDateFormat keeps state while it works. Month
     * names follow the default locale.
     */
    private static String format(String serverDate, String pattern) {
        try {
            Date date = new SimpleDateFormat(SERVER_FORMAT).parse(serverDate);
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException e) {
            // Callers show "" for bad input, so a label stays empty instead of crashing.
            return "";
        }
    }
}
