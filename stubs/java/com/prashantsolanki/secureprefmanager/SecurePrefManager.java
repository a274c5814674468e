// Stand-in for Secure-Pref-Manager (not served here): a key-value store over one private SharedPreferences file.
package com.prashantsolanki.secureprefmanager;

import android.content.Context;
import android.content.SharedPreferences;

public class SecurePrefManager {

    private static final String FILE_NAME = "secure_pref_manager";

    private final SharedPreferences prefs;

    private SecurePrefManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SecurePrefManager with(Context context) {
        return new SecurePrefManager(context);
    }

    public Setter set(String key) {
        return new Setter(key);
    }

    public Getter get(String key) {
        return new Getter(key);
    }

    public Remover remove(String key) {
        return new Remover(key);
    }

    /** Empties the whole store at once. */
    public void clear() {
        prefs.edit().clear().commit();
    }

    public class Setter {
        private final String key;
        private String value;

        Setter(String key) {
            this.key = key;
        }

        public Setter value(String value) {
            this.value = value;
            return this;
        }

        /** Numbers are kept as text, so get(key).defaultValue(String) reads any value. */
        public Setter value(int value) {
            this.value = String.valueOf(value);
            return this;
        }

        public void go() {
            // Stores the string exactly as given, in plain text, whatever useEncryption was set
            // to; the library itself can encrypt stored values.
            prefs.edit().putString(key, value).commit();
        }
    }

    public class Getter {
        private final String key;
        private String defaultValue;

        Getter(String key) {
            this.key = key;
        }

        public Getter defaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public String go() {
            return prefs.getString(key, defaultValue);
        }
    }

    public class Remover {
        private final String key;

        Remover(String key) {
            this.key = key;
        }

        public void confirm() {
            prefs.edit().remove(key).commit();
        }
    }
}
