/*
 * Network helper that asks the system ConnectivityManager whether the device can reach a network
 * right now.
 */
package com.garrelin.endlessrecyclerview.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    /**
     * True when the active network is connected.
     */
    public static boolean hasInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no active network, for example in airplane
        // mode, and that counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
