package com.garrelin.gcm;

import android.content.Context;
import android.util.Log;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.utils.Utils;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Registers the device for push messages and keeps its registration id in the app's preference
 * store (Utils.getPrefManager), which logout clears.
 */
public class GcmUtility {
    private static final String TAG = GcmUtility.class.getSimpleName();

    /**
     * Project number the registrations are made for. The code names none of its own, so this is a
     * placeholder until the real project number is set.
     */
    private static final String SENDER_ID = "000000000000";
    private static final String PROPERTY_REG_ID = "gcm_registration_id";

    /**
     * The stored registration id, or "" when there is none.
     */
    public static String getRegistrationId(Context context) {
        return Utils.getPrefManager(context).get(PROPERTY_REG_ID).defaultValue("").go();
    }

    /**
     * Registers on a background thread (register blocks), stores the id, then logs in with it. When
     * registration fails the login still goes ahead, with an empty id, and nothing is stored.
     */
    public static void gcmRegisterAsyncToLogin(final Context context, final String user, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String regId = "";
                try {
                    regId = GoogleCloudMessaging.getInstance(context).register(SENDER_ID);
                    Utils.getPrefManager(context).set(PROPERTY_REG_ID).value(regId).go();
                } catch (IOException e) {
                    Log.e(TAG, "GCM registration failed: " + e.getMessage());
                }
                AccountInteractor.INTERACTOR.login(user, password, regId);
            }
        }).start();
    }
}
