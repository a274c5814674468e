/*
 * Adds one argument-free getJobOffer call on top of the lifecycle hooks.
 */
package com.garrelin.presenter.inter;

public interface IJobOfferPresenter extends IBasePresenter {
    void getJobOffer();
}
