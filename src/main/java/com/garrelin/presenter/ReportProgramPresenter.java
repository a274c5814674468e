/*
 * Loads a schedule's report and submits a program report through the AccountInteractor, then
 * reacts to the two resulting events. A loaded report goes to updataUI and a successful submission
 * to reportSuccess, while any failure shows the message and hides progress. actionYes sends the
 * view to the token-expiry screen, and getActivity exposes the held Activity for DialogUtils.
 * Events arrive only between onCreate and onDestroy.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IReportProgramPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IReportProgramView;
import com.squareup.otto.Subscribe;

import org.json.JSONArray;

public class ReportProgramPresenter implements IReportProgramPresenter, DialogUtils.IActionDialog {
    private IReportProgramView view;
    private Activity activity;
    public ReportProgramPresenter(IReportProgramView view, Activity activity){
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onResume() {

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
    public void onPause() {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void getScheduleDetail(String scheduleId){
        // The report arrives later as ScheduleReportEvent in onScheduleReport.
        AccountInteractor.INTERACTOR.getReportSchedule(scheduleId);
    }
    /**
     * All arguments are passed in the same order to the interactor. Every one except productReport
     * is a String, so swapped arguments still compile.
     */
    @Override
    public void reportProgramSchedule(String scheduleId, String contactedNumber, String conversionNumber,
                                      String trialNumber, String customerFeedback, String competitorActivities,
                                      String remarks, JSONArray productReport, String contactedNumberNew,
                                      String conversionNumberNew, String trialNumberNew){
        // The result comes back as ReportProgramEvent, which MySchedulePresenter and
        // ScheduleHistoryPresenter also subscribe to. Any of them registered at that moment react
        // to this one submission, by refreshing or reloading their lists.
        AccountInteractor.INTERACTOR.reportProgramSchedule(scheduleId,contactedNumber,conversionNumber,trialNumber,
                customerFeedback,competitorActivities,remarks,productReport,contactedNumberNew,conversionNumberNew,trialNumberNew);
    }
    @Subscribe
    public void onScheduleReport(AccountInteractor.ScheduleReportEvent event){
        if (event.isSuccess){
            view.updataUI(event.scheduleReport);
        }else {
            // Progress is hidden only on failure; the success branch hands over to the view
            // without hiding it.
            view.onShowMessage(event.message);
            view.onHideProgress();
        }
    }
    @Subscribe
    public void whenReportEvent(AccountInteractor.ReportProgramEvent event){
        if (event.isSuccess){
            view.reportSuccess();
        }else {
            view.onShowMessage(event.message);
            // Same failure handling as the report load: show the message, then hide progress.
            view.onHideProgress();
        }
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
