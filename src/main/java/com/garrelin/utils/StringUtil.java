package com.garrelin.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmptyString(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * The time now plus the given minutes, as DateUtil.PATTEN_FULL_DATE. For example 30.0 at
     * 2025-05-14 10:00:00 gives "2025-05-14 10:30:00".
     */
    public static String formatDateTimeMin(double minutes) {
        Date date = new Date(System.currentTimeMillis() + (long) (minutes * 60 * 1000));
        return new SimpleDateFormat(DateUtil.PATTEN_FULL_DATE, Locale.ENGLISH).format(date);
    }

    /**
     * The time now with its AM/PM marker, e.g. "5:30 PM", in the context's language.
     */
    public static String resultTimeCheckOut(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return new SimpleDateFormat("h:mm a", locale).format(new Date());
    }
}
