/*
 * Backs the main screen. It starts logout, and it listens for job-offer lists, report results and
 * schedule lists to update the badge and the report check. onCreate registers it with
 * AccountInteractor.INTERACTOR and onDestroy unregisters it. Here it starts only logOut, so the
 * list, report and schedule events it handles come from requests started elsewhere.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IMainPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IMainView;
import com.squareup.otto.Subscribe;

public class MainPresenter implements IMainPresenter, DialogUtils.IActionDialog {

    private IMainView view;
    private Activity activity;

    public MainPresenter(IMainView view, Activity activity) {
        this.view = view;
        this.activity = activity;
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

    @Subscribe
    public void onTokenExpEvent(AccountInteractor.TokenExpEvent event) {
        DialogUtils.dialogOut(this, activity.getResources().getString(R.string.token_ex));
    }

    @Override
    public void actionYes() {
        view.gotoTokenExp();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void logOut() {
        view.onShowProgress();
        AccountInteractor.INTERACTOR.logOut();
    }

    @Subscribe
    public void whenLogOutEvent(AccountInteractor.LogOutEvent logOutEvent) {
        view.onHideProgress();
        // A failed logout only hides progress and shows no message.
        if (logOutEvent.isSuccess) {
            view.gotoLogout();
        }
    }

    @Subscribe
    public void onGetJobOffer(AccountInteractor.GetListJobOfferEvent getListJobOfferEvent) {
        if (getListJobOfferEvent.isSuccessful) {
            view.updateBadge(getListJobOfferEvent.mData);

        } else {
            // Any failed fetch calls badgeNull.
            view.badgeNull();
        }

    }

    @Subscribe
    public void onReportSuccess(AccountInteractor.ReportProgramEvent reportProgramEvent) {
        if (reportProgramEvent.isSuccess) {
            view.reportSuccess();
        }
    }

    @Subscribe
    public void onGetListMySchedule(AccountInteractor.GetListMyScheduleEvent getListMyScheduleEvent) {
        if (getListMyScheduleEvent.isSuccess) {
            // checkReportProgram must accept null, which it receives whenever the schedule fetch
            // fails.
            view.checkReportProgram(getListMyScheduleEvent.mData);
        } else {
            view.checkReportProgram(null);
        }
    }
}
