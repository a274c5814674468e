/*
 * IBaseView plus one navigation callback, goToHome, which takes no arguments.
 */
package com.garrelin.ui.interfaces;

public interface ILoginView extends IBaseView {
    void goToHome();
}
