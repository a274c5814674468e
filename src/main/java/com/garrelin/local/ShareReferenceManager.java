/*
 * Round-trips one MyProfileResponse.DataMyProfile through a JSON string, using a fresh Gson for
 * each call. An empty string means there is no profile: clearProfile writes it and
 * getMyProfileFromPrefs turns it into null. Callers must therefore handle null after a clear or
 * before the first save.
 */
package com.garrelin.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrelin.api.response.MyProfileResponse;
import com.garrelin.promoter.PromoterApplication;
import com.google.gson.Gson;

/**
 * Stores the signed-in profile as Gson JSON under PROFILE in "Promoter_Preferences".
 */
public class ShareReferenceManager {

    private static final String MY_PREF_FILE_NAME = "Promoter_Preferences";
    private static final String TOKEN = "TOKEN";
    private static final String PROFILE = "PROFILE";

    public static MyProfileResponse.DataMyProfile getMyProfileFromPrefs() {

        SharedPreferences sharedPref = PromoterApplication.getContext().getSharedPreferences(MY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        // Defaults to the empty string, so a missing key and a cleared profile both take the null
        // branch.
        String profileJson = sharedPref.getString(PROFILE, "");
        if (!profileJson.isEmpty()) {
            return new Gson().fromJson(profileJson, MyProfileResponse.DataMyProfile.class);
        } else {
            return null;
        }
    }

    public static void saveMyProfile(MyProfileResponse.DataMyProfile dataMyProfile) {
        SharedPreferences sharedPref = PromoterApplication.getContext().getSharedPreferences(MY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(dataMyProfile, MyProfileResponse.DataMyProfile.class);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(PROFILE, json);
        editor.apply();
    }

    /**
     * This is a read-modify-write, so it needs a saved profile: a null from getMyProfileFromPrefs
     * cannot take setNew_offer. Unlike the other writers it uses commit, which writes
     * synchronously on the calling thread.
     */
    public static void saveChangeNewOfferInMyProfile(String newOffer) {
        MyProfileResponse.DataMyProfile dataMyProfile = getMyProfileFromPrefs();
        dataMyProfile.setNew_offer(newOffer);
        SharedPreferences sharedPref = PromoterApplication.getContext().getSharedPreferences(MY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(dataMyProfile, MyProfileResponse.DataMyProfile.class);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(PROFILE, json);
        editor.commit();
    }

    public static void clearProfile() {
        SharedPreferences sharedPref = PromoterApplication.getContext().getSharedPreferences(MY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Overwrites the profile with an empty string rather than removing the key;
        // getMyProfileFromPrefs treats both cases alike.
        editor.putString(PROFILE, "");
        editor.apply();
    }
}
