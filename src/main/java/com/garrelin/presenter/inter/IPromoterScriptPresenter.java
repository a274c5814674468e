package com.garrelin.presenter.inter;

public interface IPromoterScriptPresenter extends IBasePresenter {
    void getListScript();
    /**
     * Keyed by scheduleId, unlike the offerId taken by the refresher confirm.
     */
    void confirm(String scheduleId,String status);
}
