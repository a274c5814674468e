/*
 * contactUs shows progress and forwards the schedule id and contact type to
 * AccountInteractor.INTERACTOR. onContactUs, an Otto subscriber for ContactsUsEvent, hides
 * progress and reports the outcome. onCreate registers this presenter with the interactor and
 * onDestroy unregisters it. A TokenExpEvent opens a dialog through DialogUtils.dialogOut, with
 * this presenter as the IActionDialog whose actionYes sends the view to gotoTokenExp.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IContactsPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IContactUsView;
import com.squareup.otto.Subscribe;

public class ContactsPresenter implements IContactsPresenter, DialogUtils.IActionDialog {

    private IContactUsView view;
    private Activity activity;

    public ContactsPresenter(IContactUsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void contactUs(String scheduleId, String type) {
        view.onShowProgress();
        AccountInteractor.INTERACTOR.contactsUs(scheduleId, type);
    }

    @Subscribe
    public void onContactUs(AccountInteractor.ContactsUsEvent event) {
        view.onHideProgress();
        if (event.isSuccess) {
            // On success the view is only told onContactUsSent and gets no message.
            view.onContactUsSent();
        }
        else {
            // On failure the view gets the event's message text as it is.
            view.onShowMessage(event.message);
        }
    }

    @Subscribe
    public void onTokenExpEvent(AccountInteractor.TokenExpEvent event) {
        DialogUtils.dialogOut(this, activity.getResources().getString(R.string.token_ex));
    }

    @Override
    public void onViewCreated() {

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

    @Override
    public void actionYes() {
        view.gotoTokenExp();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
