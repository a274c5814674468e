/*
 * Adds a single contactUs call that takes a schedule id and a type string.
 */
package com.garrelin.presenter.inter;

public interface IContactsPresenter extends IBasePresenter {
    void contactUs(String scheduleId,String type);
}
