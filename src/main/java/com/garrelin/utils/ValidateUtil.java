package com.garrelin.utils;

import android.util.Patterns;

public class ValidateUtil {

    /**
     * True when the whole text is a phone number: digits, optionally with a leading "+" and
     * spaces, dots or dashes between them, e.g. "91234567" or "+65 9123 4567".
     */
    public static boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }
}
