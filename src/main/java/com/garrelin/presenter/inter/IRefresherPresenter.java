package com.garrelin.presenter.inter;

public interface IRefresherPresenter extends IBasePresenter {
    /**
     * Takes offerId then status, the same order as accept.
     */
    void confirm(String offerId, String status);
}
