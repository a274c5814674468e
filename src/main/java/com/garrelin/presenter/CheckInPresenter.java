/*
 * Handles a check-in. checkIn shows progress and hands the schedule id, status, coordinates and
 * photo file to AccountInteractor.INTERACTOR. The Otto subscriber onCheckIn then hides progress
 * and routes the outcome to the view. onCreate registers this presenter with the interactor and
 * onDestroy unregisters it, so these calls must bracket its use. A TokenExpEvent opens a dialog
 * with this presenter as its IActionDialog, and actionYes sends the view to gotoTokenExp.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.ICheckInPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.ICheckInView;
import com.squareup.otto.Subscribe;

import retrofit.mime.TypedFile;

public class CheckInPresenter implements ICheckInPresenter, DialogUtils.IActionDialog {
    private ICheckInView view;
    private Activity activity;
    public CheckInPresenter(ICheckInView iCheckInView, Activity activity) {
        view = iCheckInView;
        this.activity = activity;
    }

    @Override
    public void checkIn(String scheduleId, String status, String latitude, String longitude, TypedFile file) {
        view.onShowProgress();
        AccountInteractor.INTERACTOR.checkIn(scheduleId, status, latitude, longitude, file);
    }

    @Subscribe
    public void onCheckIn(AccountInteractor.CheckInEvent checkInEvent) {
        view.onHideProgress();
        if (checkInEvent.isSuccess) {
            view.checkInDone(checkInEvent.data);
        }
        else {
            // Error code 104 shows the local checkin_limit string instead of the event's message;
            // every other failure shows the event's message.
            if (checkInEvent.errorCode == 104) {
                view.onShowMessage(activity.getResources().getString(R.string.checkin_limit));
            } else {
                view.onShowMessage(checkInEvent.message);
            }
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
