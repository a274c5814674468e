/*
 * Adds a single argument-free logOut call on top of the lifecycle hooks.
 */
package com.garrelin.presenter.inter;

public interface IMainPresenter extends IBasePresenter {
    void logOut();

}
