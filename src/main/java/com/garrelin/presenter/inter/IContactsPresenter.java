package com.garrelin.presenter.inter;

public interface IContactsPresenter extends IBasePresenter {
    /**
     * Sends a subject and message body; both are plain strings.
     */
    void contactUs(String subject,String msg);
}
