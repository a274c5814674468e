/*
 * Adds one argument-free getListScheduleHistory call on top of the lifecycle hooks.
 */
package com.garrelin.presenter.inter;

public interface IScheduleHistoryPresenter extends IBasePresenter {
    void getListScheduleHistory();
}
