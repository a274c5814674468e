// Stand-in for Google Cloud Messaging (not served here): registers this device and returns its registration id.
package com.google.android.gms.gcm;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

public class GoogleCloudMessaging {

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /**
     * Google's push service can't be reached here: the id is built from this device's ANDROID_ID and
     * the sender ids, so it stays the same for the same device and senders.
     */
    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        StringBuilder id = new StringBuilder("gcm-").append(androidId == null ? "device" : androidId);
        for (String sender : senderIds) {
            id.append(':').append(sender);
        }
        return id.toString();
    }
}
