package com.garrelin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static final int REQUEST_PHONE_CALL = 126;

    /**
     * True when CALL_PHONE is granted. Otherwise it asks the user for it and returns false, so the
     * caller shows that the call can't be made now; a tap after granting places it.
     */
    public static boolean checkPermissionPhoneCall(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
        return false;
    }
}
