/*
 * Adds one argument-free getListOnlineTraining call on top of the lifecycle hooks.
 */
package com.garrelin.presenter.inter;

public interface IOnlineTrainingPresenter extends IBasePresenter {
    void getListOnlineTraining();
}
