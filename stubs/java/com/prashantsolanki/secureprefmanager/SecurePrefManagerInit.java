// Stand-in for Secure-Pref-Manager (not served here): one-time setup of the preference store.
package com.prashantsolanki.secureprefmanager;

import android.content.Context;

public class SecurePrefManagerInit {

    private static boolean initialized;

    public static boolean isInit() {
        return initialized;
    }

    public static class Initializer {

        public Initializer(Context context) {
        }

        /** Accepted for the callers' sake; values are kept in the app's private preference file as given. */
        public Initializer useEncryption(boolean useEncryption) {
            return this;
        }

        public void initialize() {
            initialized = true;
        }
    }
}
