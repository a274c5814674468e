/*
 * Sends a promoter script confirmation to the AccountInteractor and turns the reply event into an
 * exit that carries a status, or into a failure message. It also listens for token expiry and
 * shows a dialog built from the held Activity; if the user agrees, actionYes sends the view to the
 * token-expiry screen. Both handlers work only while the presenter is registered, between onCreate
 * and onDestroy.
 */
package com.garrelin.presenter;

import android.app.Activity;

import com.garrelin.R;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.presenter.inter.IPromoterScriptPresenter;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IPromoterScriptView;
import com.squareup.otto.Subscribe;

public class PromoterScriptPresenter implements IPromoterScriptPresenter, DialogUtils.IActionDialog
{
    IPromoterScriptView view;
    /**
     * Used for string resources, and handed back to DialogUtils through getActivity.
     */
    private Activity activity;

    public PromoterScriptPresenter(IPromoterScriptView view,Activity activity){
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void getListScript() {

    }
    @Override
    public void confirm(String scheduleId,String status){
        // The reply arrives as ConfirmPromoterScriptEvent in onConfirmPromoterScriptEvent.
        AccountInteractor.INTERACTOR.confirmScript(scheduleId,status);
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
    @Subscribe
    public void onConfirmPromoterScriptEvent(AccountInteractor.ConfirmPromoterScriptEvent event){
        if (event.isSuccessful){
            // The status passed to exit comes from the event, not from the arguments given to
            // confirm.
            view.exit(event.status);
        }else {
            view.confirmFail(event.message);
        }
    }
    @Subscribe
    public void onTokenExpEvent(AccountInteractor.TokenExpEvent event){
        DialogUtils.dialogOut(this,activity.getResources().getString(R.string.token_ex));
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
