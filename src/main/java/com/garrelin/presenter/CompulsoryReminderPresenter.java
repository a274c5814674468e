/*
 * Reacts to the results of three confirmations: refresher, promoter script and FQA. In each case
 * it passes the returned status to view.updateStatus on success, or shows the event's message on
 * failure. It starts no request itself and only handles events while registered between onCreate
 * and onDestroy. Other registered presenters, such as FQAPresenter, receive the same
 * ConfirmFQAEvent. A TokenExpEvent opens a dialog whose yes action calls view.gotoTokenExp.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IBasePresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.ICompulsoryReminderView;
import com.squareup.otto.Subscribe;

/**
 * Implements DialogUtils.IActionDialog so it can pass itself to dialogOut; getActivity supplies
 * the Activity and actionYes the follow-up step.
 */
public class CompulsoryReminderPresenter implements IBasePresenter, DialogUtils.IActionDialog {
    ICompulsoryReminderView view;
    private Activity activity;

    public CompulsoryReminderPresenter(ICompulsoryReminderView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Subscribe
    public void onConfirmRefresherEvent(AccountInteractor.ConfirmRefreshEvent event) {
        if (event.isSuccessful) {
            view.updateStatus(event.status);
        } else {
            view.onShowMessage(event.message);
        }
    }

    @Subscribe
    public void onConfirmPromoterScripEvent(AccountInteractor.ConfirmPromoterScriptEvent event) {
        if (event.isSuccessful) {
            view.updateStatus(event.status);
        } else {
            view.onShowMessage(event.message);
        }
    }

    @Subscribe
    public void onConfirmFQAEvent(AccountInteractor.ConfirmFQAEvent event) {
        if (event.isSuccessful) {
            view.updateStatus(event.status);
        } else {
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
