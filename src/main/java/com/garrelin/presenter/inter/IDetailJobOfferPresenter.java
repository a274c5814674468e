package com.garrelin.presenter.inter;

public interface IDetailJobOfferPresenter extends IBasePresenter {
    void getData(String offerId);

    void accept(String offerId,String status);

    /**
     * Argument order differs from accept: status comes before offerId here.
     */
    void reject(String status,String offerId,String reason);

    void exit();
}
