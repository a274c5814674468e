/*
 * Loads one offer by id and accepts or rejects it with an action string; reject also takes a
 * reason.
 */
package com.garrelin.presenter.inter;

public interface IDetailJobOfferPresenter extends IBasePresenter {
    void getData(String offerId);

    void accept(String offerId,String action);

    void reject(String offerId,String action,String reason);

    void exit();
}
