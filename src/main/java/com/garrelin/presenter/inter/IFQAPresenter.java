package com.garrelin.presenter.inter;

public interface IFQAPresenter extends IBasePresenter {
    void getListFQA();

    /**
     * Takes offerId then status, the same order as accept.
     */
    void confirm(String offerId,String status);
}
