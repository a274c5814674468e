/*
 * Drives the schedule detail screen. Loading the schedule, check-in with a photo, breaks,
 * check-out, reports and the three confirmation steps all go through AccountInteractor.INTERACTOR
 * and come back as Otto events to the handlers here. onCreate registers with the interactor and
 * onDestroy unregisters it. Error code 104 is handled per action: check-in shows the checkin_limit
 * string, a break calls errorOrNotBackFromBreak and check-out calls errorOrCheckOut. Other
 * failures show the event's message. A TokenExpEvent opens a dialog whose yes action calls
 * view.gotoTokenExp.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IScheduleDetailPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IScheduleDetailsView;
import com.squareup.otto.Subscribe;

import retrofit.mime.TypedFile;

public class MyScheduleDatailPresenter implements IScheduleDetailPresenter, DialogUtils.IActionDialog {

    private IScheduleDetailsView view;
    private Activity activity;

    public MyScheduleDatailPresenter(IScheduleDetailsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void getScheduleDetail(String scheduleId) {
        view.onShowProgress();
        AccountInteractor.INTERACTOR.getScheduleDetail(scheduleId);
    }

    @Subscribe
    public void onGetScheduleDetail(AccountInteractor.GetMyScheduleDetailEvent getMyScheduleDetailEvent) {
        // Only the failure branch hides the progress that getScheduleDetail showed; updataUI runs
        // with the indicator still up.
        if (getMyScheduleDetailEvent.isSuccess) {
            view.updataUI(getMyScheduleDetailEvent.mData);

        } else {
            view.onHideProgress();
            view.onShowMessage(getMyScheduleDetailEvent.errorMessage);

        }
    }

    @Override
    public void takeBreak(String status, String scheduleId, String latitude, String longitude) {
        // Starts no progress indicator, although onTakeBreak hides one before it handles the
        // result.
        AccountInteractor.INTERACTOR.takeBreak(status, scheduleId, latitude, longitude);
    }

    @Subscribe
    public void onTakeBreak(AccountInteractor.TakeBreakEvent takeBreakEvent) {
        view.onHideProgress();
        if (takeBreakEvent.isSuccess) {
            view.updateTimeBreak(takeBreakEvent.data.timeFree, takeBreakEvent.data.status);

        } else {
            // Code 104 on a break goes to a dedicated view callback with no message text; any
            // other code, such as 105, shows errMessage.
            if (takeBreakEvent.errorCode == 104) {
                view.errorOrNotBackFromBreak();
            } else {
                view.onShowMessage(takeBreakEvent.errMessage);

            }


        }
    }

    @Override
    public void checkOut(String status, String scheduleId, String latitude, String longitude) {
        view.onShowProgress();
        AccountInteractor.INTERACTOR.checkOut(status, scheduleId, latitude, longitude);
    }

    /**
     * Same call as CheckInPresenter.checkIn; the result is handled by onCheckIn below.
     */
    @Override
    public void checkIn(String scheduleId, String status, String latitude, String longitude, TypedFile file) {
        view.onShowProgress();
        AccountInteractor.INTERACTOR.checkIn(scheduleId, status, latitude, longitude, file);
    }

    @Subscribe
    public void onCheckOut(AccountInteractor.CheckOutEvent checkOutEvent) {
        view.onHideProgress();
        // Progress is hidden before branching, so every outcome clears the indicator that checkOut
        // showed.
        if (checkOutEvent.isSuccess) {
            view.updateCheckOut(checkOutEvent.data);
        } else {
            if (checkOutEvent.errorCode == 104) {
                view.errorOrCheckOut();

            } else {

                view.onShowMessage(checkOutEvent.errorMessage);

            }
        }
    }

    @Subscribe
    public void whenReportEvent(AccountInteractor.ReportProgramEvent reportProgramEvent) {
        // A successful report closes this screen. MainPresenter, if registered, gets the same
        // ReportProgramEvent and calls reportSuccess.
        if (reportProgramEvent.isSuccess) {

            view.exit();
        } else {
            view.onShowMessage(reportProgramEvent.message);

        }
    }

    @Subscribe
    public void onCheckIn(AccountInteractor.CheckInEvent checkInEvent) {
        // Routes the result like CheckInPresenter, but hides progress after the view is updated
        // rather than before.
        if (checkInEvent.isSuccess) {
            view.checkInDone(checkInEvent.data);
        } else {
            if (checkInEvent.errorCode == 104) {
                view.onShowMessage(activity.getResources().getString(R.string.checkin_limit));
            } else {
                view.onShowMessage(checkInEvent.message);

            }
        }
        view.onHideProgress();
    }

    @Subscribe
    public void onTokenExpEvent(AccountInteractor.TokenExpEvent event) {
        DialogUtils.dialogOut(this, activity.getResources().getString(R.string.token_ex));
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

    /**
     * These three handlers mirror CompulsoryReminderPresenter: success passes the returned status
     * to updateStatus and failure shows the message. FQAPresenter reacts to ConfirmFQAEvent by
     * exiting instead.
     */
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
}
