/*
 * Loads the schedule history behind a progress indicator and, from the resulting event, either
 * fills the view or shows an empty state. It also listens for report submissions and, on success,
 * asks the view to load data again, so the history can refresh after a report is filed on another
 * screen. Events arrive only between onCreate and onDestroy.
 */
package com.garrelin.presenter;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IScheduleHistoryPresenter;
import com.garrelin.ui.interfaces.IScheduleHistoryView;
import com.squareup.otto.Subscribe;

public class ScheduleHistoryPresenter implements IScheduleHistoryPresenter {
    private IScheduleHistoryView view;

    public ScheduleHistoryPresenter(IScheduleHistoryView view) {
        this.view = view;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        AccountInteractor.INTERACTOR.unregister(this);
    }

    @Override
    public void getListScheduleHistory() {
        view.onShowProgress();
        // The result comes back through whenGetScheduleHistorySuccess.
        AccountInteractor.INTERACTOR.getListScheduleHistory();
    }
    @Subscribe
    public void whenGetScheduleHistorySuccess(AccountInteractor.ScheduleHistoryEvent event){
        if (event.isSuccess){
            view.updateUI(event.mData);
        }else {
            // A failure with code 200 gets no message, only the empty state; for example, code 404
            // shows the message and then empties the view.
            if (event.code != 200){
                view.onShowMessage(event.errorMessage);
            }
            // Runs on every failure, whether or not a message was shown.
            view.emptyViews();
        }
    }
    @Subscribe
    public void whenReportSuccess(AccountInteractor.ReportProgramEvent event){
        if (event.isSuccess){
            view.loadData();
        }else {
            view.onShowMessage(event.message);
        }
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
}
