/*
 * confirm sends a schedule id and status to AccountInteractor.INTERACTOR.confirmFQA. The Otto
 * subscriber onConfirmFQAEvent then closes the view with the returned status on success, or passes
 * the message to confirmFail. onCreate registers with the interactor and onDestroy unregisters. A
 * TokenExpEvent opens a dialog whose yes action calls view.gotoTokenExp.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IFQAPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IFQAView;
import com.squareup.otto.Subscribe;

public class FQAPresenter implements IFQAPresenter, DialogUtils.IActionDialog {
    IFQAView view;
    private Activity activity;

    public FQAPresenter(IFQAView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void confirm(String scheduleId, String status) {
        AccountInteractor.INTERACTOR.confirmFQA(scheduleId, status);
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

    /**
     * CompulsoryReminderPresenter and MyScheduleDatailPresenter turn this same event into
     * updateStatus, but this screen exits instead. Every registered subscriber receives the event.
     */
    @Subscribe
    public void onConfirmFQAEvent(AccountInteractor.ConfirmFQAEvent confirmFQAEvent) {

        if (confirmFQAEvent.isSuccessful) {
            view.exit(confirmFQAEvent.status);
        } else {
            view.confirmFail(confirmFQAEvent.message);
        }
    }

    @Subscribe
    public void onTokenExpEvent(AccountInteractor.TokenExpEvent event) {
        DialogUtils.dialogOut(this, activity.getResources().getString(R.string.token_ex));
    }

    @Override
    public void getListFQA() {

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
