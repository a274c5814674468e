/*
 * Fetches the list of job offers and keeps the view in step with the accept and reject results
 * that AccountInteractor.INTERACTOR posts. getJobOffer starts the fetch without a progress
 * indicator, and onGetJobOffer passes mData to view.updateUI. Registration happens in onCreate and
 * is undone in onDestroy.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IJobOfferPresenter;
import com.garrelin.ui.interfaces.IJobOfferView;
import com.squareup.otto.Subscribe;

public class JobOfferPresenter implements IJobOfferPresenter {
    private IJobOfferView view;
    private Activity activity;

    public JobOfferPresenter(IJobOfferView view) {
        this.view = view;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void getJobOffer() {
        AccountInteractor.INTERACTOR.getListJobOffer();
    }

    @Subscribe
    public void onGetJobOffer(AccountInteractor.GetListJobOfferEvent getListJobOfferEvent) {
        if (getListJobOfferEvent.isSuccessful) {
            view.updateUI(getListJobOfferEvent.mData);

        } else {
            // A failed fetch shows its message only for codes other than 200 and -1. For example,
            // code 500 shows the message, while a failure carrying -1 or 200 is silent and leaves
            // the view as it was.
            if (getListJobOfferEvent.code != 200 && getListJobOfferEvent.code != -1) {
                view.onShowMessage(getListJobOfferEvent.message);
            }

        }

    }

    @Subscribe
    public void onAcceptSuccessEvent(AccountInteractor.AcceptDetailJobOfferEvent acceptDetailJobOfferEvent) {
        // A successful accept or reject, whichever screen sent it, triggers
        // updateAfterAcceptOrReject.
        if (acceptDetailJobOfferEvent.isSuccessful) {
            view.updateAfterAcceptOrReject();
        } else {
            view.onShowMessage(acceptDetailJobOfferEvent.message);
        }
    }

    @Subscribe
    public void onRejectSuccessEvent(AccountInteractor.RejectDetailJobOfferEvent rejectDetailJobOfferEvent) {
        if (rejectDetailJobOfferEvent.isSuccessful) {
            view.updateAfterAcceptOrReject();
        } else {
            view.onShowMessage(rejectDetailJobOfferEvent.message);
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
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
