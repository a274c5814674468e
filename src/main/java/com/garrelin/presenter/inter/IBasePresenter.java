/*
 * Lifecycle hooks that a view forwards to its presenter; CheckInActivity calls onCreate and
 * onDestroy.
 */
package com.garrelin.presenter.inter;

public interface IBasePresenter {
    void onCreate();

    void onResume();

    void onPause();

    void onViewCreated();

    void onDestroy();
}
