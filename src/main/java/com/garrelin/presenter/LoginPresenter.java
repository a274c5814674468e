/*
 * login shows progress and passes the credentials to AccountInteractor.INTERACTOR. The Otto
 * subscriber onGetLoginEvent then hides progress and either calls view.goToHome or shows the
 * failure message. onCreate registers with the interactor and onDestroy unregisters.
 */
package com.garrelin.presenter;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.ILoginPresenter;
import com.garrelin.ui.interfaces.ILoginView;
import com.squareup.otto.Subscribe;

public class LoginPresenter implements ILoginPresenter {

    private ILoginView view;

    public LoginPresenter(ILoginView view) {
        this.view = view;
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void login(String username, String password) {
        view.onShowProgress();
        AccountInteractor.INTERACTOR.login(username, password);
    }

    @Subscribe
    public void onGetLoginEvent(AccountInteractor.LoginSuccessEvent loginSuccessEvent) {
        view.onHideProgress();
        // Navigation happens only on success; a failed login leaves the user on the login view
        // with the message.
        if (loginSuccessEvent.isSuccessful){
            view.goToHome();
        } else {
            view.onShowMessage(loginSuccessEvent.message);
        }
    }

    @Override
    public void onDestroy() {
        AccountInteractor.INTERACTOR.unregister(this);

    }

    @Override
    public void onCreate() {
        AccountInteractor.INTERACTOR.register(this);

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
