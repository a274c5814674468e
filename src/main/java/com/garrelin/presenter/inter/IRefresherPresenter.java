/*
 * Adds only confirm, which pairs a schedule id with a status string.
 */
package com.garrelin.presenter.inter;

public interface IRefresherPresenter extends IBasePresenter {
    void confirm(String scheduleId, String status);
}
