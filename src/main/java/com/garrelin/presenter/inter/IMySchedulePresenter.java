/*
 * Adds one argument-free getListMySchedule call on top of the lifecycle hooks.
 */
package com.garrelin.presenter.inter;

public interface IMySchedulePresenter extends IBasePresenter {
    void getListMySchedule();
}
