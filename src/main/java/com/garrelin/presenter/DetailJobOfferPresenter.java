/*
 * Loads one job offer and lets the promoter accept or reject it. getData shows progress and asks
 * AccountInteractor.INTERACTOR for the offer. onGetDetailOfferEvent hides progress, then either
 * passes detailRespone to view.loadData or shows the message. accept and reject send the offer id
 * and action, plus a reason for reject, without any progress indicator; a success from either
 * closes the screen through view.exit. Registration with the interactor happens in onCreate and is
 * undone in onDestroy.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IDetailJobOfferPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IDetailJobOfferView;
import com.squareup.otto.Subscribe;

public class DetailJobOfferPresenter implements IDetailJobOfferPresenter, DialogUtils.IActionDialog {
    private IDetailJobOfferView view;
    private Activity activity;

    public DetailJobOfferPresenter(IDetailJobOfferView view, Activity activity) {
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

    @Override
    public void getData(String offerId) {
        view.onShowProgress();
        AccountInteractor.INTERACTOR.getDetailJobOffer(offerId);
    }

    @Subscribe
    public void onGetDetailOfferEvent(AccountInteractor.DetailJobOfferSuccessEvent detailJobOfferSuccessEvent) {
        view.onHideProgress();
        if (detailJobOfferSuccessEvent.isSuccessful) {
            view.loadData(detailJobOfferSuccessEvent.detailRespone);
        } else {
            view.onShowMessage(detailJobOfferSuccessEvent.message);
        }
    }

    /**
     * JobOfferPresenter subscribes to the same accept and reject events. While both are
     * registered, one result both closes this screen and refreshes the list through
     * updateAfterAcceptOrReject.
     */
    @Subscribe
    public void onAcceptSuccessEvent(AccountInteractor.AcceptDetailJobOfferEvent acceptDetailJobOfferEvent) {
        if (acceptDetailJobOfferEvent.isSuccessful) {
            view.exit();
        } else {
            view.onShowMessage(acceptDetailJobOfferEvent.message);
        }
    }

    @Subscribe
    public void onRejectSuccessEvent(AccountInteractor.RejectDetailJobOfferEvent rejectDetailJobOfferEvent) {
        if (rejectDetailJobOfferEvent.isSuccessful) {
            view.exit();
        } else {
            view.onShowMessage(rejectDetailJobOfferEvent.message);
        }
    }

    /**
     * Shows the token_ex text in a dialog with this presenter as its IActionDialog; actionYes then
     * calls view.gotoTokenExp.
     */
    @Subscribe
    public void onTokenExpEvent(AccountInteractor.TokenExpEvent event) {
        DialogUtils.dialogOut(this, activity.getResources().getString(R.string.token_ex));
    }

    @Override
    public void accept(String jobOfferId, String action) {
        AccountInteractor.INTERACTOR.acceptDetailJobOffer(jobOfferId, action);
    }

    @Override
    public void reject(String jobOfferId, String action, String reason) {
        AccountInteractor.INTERACTOR.rejectDetailJobOffer(jobOfferId, action, reason);
    }

    @Override
    public void exit() {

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
