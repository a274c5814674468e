/*
 * Picks the first screen. onCreate reads the saved profile from preferences; if one exists, it
 * passes the profile's token to the AccountInteractor and goes to main, and otherwise it goes to
 * login. The constructor initializes the interactor and onDestroy uninitializes it after
 * unregistering, so this presenter brackets the interactor's setup. A token expiry event shows a
 * dialog whose yes action returns to login.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.api.response.MyProfileResponse;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.inter.ISplashPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.ISplashView;
import com.squareup.otto.Subscribe;

public class SplashPresenter implements ISplashPresenter, DialogUtils.IActionDialog {
    private ISplashView view;
    private Activity activity;

    public SplashPresenter(ISplashView view, Activity activity) {
        // Runs before onCreate, so the interactor is set up before register and setToken are
        // called.
        AccountInteractor.INTERACTOR.initialize();
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Unregisters first and then uninitializes, the reverse of the order used in the
        // constructor and onCreate.
        AccountInteractor.INTERACTOR.unregister(this);
        AccountInteractor.INTERACTOR.uninitialize();
    }

    @Override
    public void onCreate() {
        AccountInteractor.INTERACTOR.register(this);
        MyProfileResponse.DataMyProfile myProfileResponse;
        myProfileResponse = ShareReferenceManager.getMyProfileFromPrefs();

        if (myProfileResponse != null) {
            // The token is set before navigating, so the interactor already holds it when the main
            // screen starts.
            AccountInteractor.INTERACTOR.setToken(myProfileResponse.getToken());
            view.gotoMain();
        } else {
            view.gotoLogin();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onViewCreated() {

    }

    @Subscribe
    public void onTokenExpEvent(AccountInteractor.TokenExpEvent event) {
        // Dialog text comes from the held Activity's resources, so the Activity must still be
        // usable when this event arrives.
        DialogUtils.dialogOut(this, activity.getResources().getString(R.string.token_ex));
    }

    @Override
    public void actionYes() {
        view.gotoLogin();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
