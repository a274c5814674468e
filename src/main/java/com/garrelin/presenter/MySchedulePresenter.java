/*
 * Connects a schedule view to the shared AccountInteractor. The view asks for its schedule list,
 * the interactor does the work, and the result comes back as an event that the @Subscribe methods
 * turn into data or a message for the view. Events arrive only while this presenter is registered,
 * from onCreate until onDestroy. Accept, reject and report results all end in the same view
 * refresh.
 */
package com.garrelin.presenter;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IMySchedulePresenter;
import com.garrelin.ui.interfaces.IMyScheduleView;
import com.squareup.otto.Subscribe;

public class MySchedulePresenter implements IMySchedulePresenter {
    private IMyScheduleView view;
    public MySchedulePresenter(IMyScheduleView view) {
        this.view = view;
    }

    @Override
    public void onResume() {

    }
    @Override
    public void getListMySchedule()
    {
        // Nothing is returned here; the list arrives later through onGetListMySchedule.
        AccountInteractor.INTERACTOR.getListMySchedule();
    }
    @Subscribe
    public void onGetListMySchedule(AccountInteractor.GetListMyScheduleEvent event){
        if (event.isSuccess){
            view.updateUI(event.mData);

        }else if(event.code != 200 && event.code != -1){
            view.onShowMessage(event.errorMessage);
        }
    }
    @Subscribe
    public void onAcceptSuccessEvent(AccountInteractor.AcceptDetailJobOfferEvent event){
        if (event.isSuccessful){
            view.updateAfterAcceptOrReject();
        }else {
            view.onShowMessage(event.message);
        }
    }
    @Subscribe
    public void onRejectSuccessEvent(AccountInteractor.RejectDetailJobOfferEvent event){
        if (event.isSuccessful){
            view.updateAfterAcceptOrReject();
        }else {
            view.onShowMessage(event.message);
        }
    }
    @Subscribe
    public void onReportProgram(AccountInteractor.ReportProgramEvent event){
        if (event.isSuccess){
            view.updateAfterAcceptOrReject();
        }else {
            view.onShowMessage(event.message);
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
    public void onPause() {

    }

    @Override
    public void onViewCreated() {

    }
}
