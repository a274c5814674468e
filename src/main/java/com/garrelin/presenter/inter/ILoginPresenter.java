/*
 * Adds a single login call that takes a username and a password string.
 */
package com.garrelin.presenter.inter;

public interface ILoginPresenter extends IBasePresenter {
    void login(String username, String password);
}
