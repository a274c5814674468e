/*
 * Stores the chosen language code in app-private preferences and applies it to the default Locale
 * and to the application's resource Configuration. Reads go through getPersistedData, which falls
 * back to a caller's default. setLocale persists before it updates resources, so any onCreate call
 * pins the language from then on.
 */
package com.garrelin.local;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.garrelin.promoter.PromoterApplication;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Preference key for the language code; getPersistedData and persist both use it inside the
     * PRE_LOCALE file.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    private static final String PRE_LOCALE = "pre_locale";
    public static final String LOCALE_ENGLISH = "en";
    public static final String LOCALE_CHINESE = "zh";

    /**
     * Example: nothing is saved and the device language is zh, so zh is stored. If the device
     * later switches to en, this call still applies zh.
     */
    public static void onCreate(Context context) {
        String lang = getPersistedData(Locale.getDefault().getLanguage());
        setLocale(lang);
    }

    public static void onCreate(String defaultLanguage) {
        String lang = getPersistedData(defaultLanguage);
        setLocale(lang);
    }

    public static String getLanguage() {
        return getPersistedData(Locale.getDefault().getLanguage());
    }

    public static String getLanguage(String defaultLanguage) {
        return getPersistedData(defaultLanguage);
    }

    public static void setLocale(String language) {
        persist(language);
        updateResources(language);
    }

    /**
     * Returns the stored code, or defaultLanguage when the key is absent.
     */
    private static String getPersistedData(String defaultLanguage) {
        SharedPreferences sharedPreferences = PromoterApplication.getContext().getSharedPreferences(PRE_LOCALE, Context.MODE_PRIVATE);
        return sharedPreferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(String language) {

        SharedPreferences.Editor editor = PromoterApplication.getContext().getSharedPreferences(PRE_LOCALE, Context.MODE_PRIVATE).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void updateResources(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = PromoterApplication.getContext().getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = locale;
        // setLayoutDirection needs API 17, so older devices skip it. It lets right-to-left
        // languages mirror layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        // Pushes the changed configuration into the application's Resources, so later string
        // lookups through this context use the new language.
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    public static void init(Context context) {

    }
}
