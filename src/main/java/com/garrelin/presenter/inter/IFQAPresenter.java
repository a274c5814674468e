/*
 * Fetches the FQA list and confirms a schedule id with a status string.
 */
package com.garrelin.presenter.inter;

public interface IFQAPresenter extends IBasePresenter {
    void getListFQA();

    void confirm(String scheduleId,String status);
}
