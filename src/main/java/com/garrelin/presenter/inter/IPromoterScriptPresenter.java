/*
 * Loads the script list and confirms a schedule id with a status string.
 */
package com.garrelin.presenter.inter;

public interface IPromoterScriptPresenter extends IBasePresenter {
    void getListScript();
    void confirm(String scheduleId,String status);
}
