/*
 * Asks the shared AccountInteractor for the online training list and, when the matching event
 * arrives, shows either the data or the failure message in the view. The request and its result
 * are decoupled, so the result reaches this presenter only while it is registered, from onCreate
 * until onDestroy.
 */
package com.garrelin.presenter;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IOnlineTrainingPresenter;
import com.garrelin.ui.interfaces.IOnlineTrainingView;
import com.squareup.otto.Subscribe;

public class OnlineTrainingPresenter implements IOnlineTrainingPresenter {
    private IOnlineTrainingView view;

    public OnlineTrainingPresenter(IOnlineTrainingView view) {
        this.view = view;
    }

    @Override
    public void getListOnlineTraining() {
        // The outcome is delivered to onListOnlineTraining, not returned here.
        AccountInteractor.INTERACTOR.getListOnlineTraining();
    }
    @Subscribe
    public void onListOnlineTraining(AccountInteractor.OnlineTrainingEvent event){
        if (event.isSuccess){
            view.updateUI(event.data);
        }else {
           view.onShowMessage(event.message);
        }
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
}
