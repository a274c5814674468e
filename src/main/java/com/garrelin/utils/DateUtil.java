package com.garrelin.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text. The server sends dates as FORMAT_DATE, times as FORMAT_TIME and its clock as
 * PATTEN_FULL_DATE; these are read in Locale.ENGLISH. Text for the screen is written in the
 * locale of the given Context, so month and day names follow the language chosen in Settings.
 */
public class DateUtil {

    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_TIME = "HH:mm:ss";
    public static final String PATTEN_FULL_DATE = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTEN_DATE = "dd/MM/yyyy";
    public static final String PATTEN_HOUR_MIN = "HH:mm";
    public static final String PATTEN_MONTH = "MM";
    public static final String PATTEN_YEAR = "yyyy";
    public static final String PATTEN_MONTH_2 = "MMMM";

    /**
     * Reads value with inPattern and writes it with outPattern, e.g. ("2025-05-14", "EEEE",
     * FORMAT_DATE) gives "Wednesday". A value that doesn't match inPattern is returned as it is.
     */
    public static String formatDate(Context context, String value, String outPattern, String inPattern) {
        Locale locale = context.getResources().getConfiguration().locale;
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(outPattern, locale).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * Reads a PATTEN_FULL_DATE value (the server's clock) and writes it with pattern, e.g.
     * ("2025-05-14 10:30:00", FORMAT_DATE) gives "2025-05-14".
     */
    public static String formatTime(String value, String pattern) throws ParseException {
        Date date = new SimpleDateFormat(PATTEN_FULL_DATE, Locale.ENGLISH).parse(value);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * True when the day of a is the day of b or later. Both are FORMAT_DATE values, with or without
     * a time after the date; a time is not compared.
     */
    public static boolean compareDates(String a, String b) throws ParseException {
        return !parseDay(a).before(parseDay(b));
    }

    /**
     * True when the day of a is before the day of b: the opposite of compareDates.
     */
    public static boolean compareDatesBefore(String a, String b) throws ParseException {
        return parseDay(a).before(parseDay(b));
    }

    /**
     * True when the moment a is the moment b or later. Both are PATTEN_FULL_DATE values.
     */
    public static boolean compareTimes(String a, String b) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PATTEN_FULL_DATE, Locale.ENGLISH);
        return !format.parse(a).before(format.parse(b));
    }

    /**
     * parse(String) reads the leading FORMAT_DATE and ignores the " HH:mm:ss" that may follow it.
     */
    private static Date parseDay(String value) throws ParseException {
        return new SimpleDateFormat(FORMAT_DATE, Locale.ENGLISH).parse(value);
    }
}
