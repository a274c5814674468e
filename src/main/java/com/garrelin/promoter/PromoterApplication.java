package com.garrelin.promoter;

import android.app.Application;
import android.content.Context;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.LocaleHelper;

/**
 * The application named by the manifest. Its context serves the classes that have no context of
 * their own (LocaleHelper, ShareReferenceManager, ApiConnector, AccountInteractor), on any thread.
 */
public class PromoterApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Applies the language chosen in Settings (or the device's, the first time) on every start.
        LocaleHelper.onCreate(this);
        // Responses reach the screens however the app starts, not only through SplashActivity.
        AccountInteractor.INTERACTOR.initialize();
    }

    public static Context getContext() {
        return context;
    }
}
