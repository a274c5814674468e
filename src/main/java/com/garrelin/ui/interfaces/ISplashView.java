/*
 * Splash view with an argumentless updateUI and two navigation exits, gotoMain and gotoLogin.
 */
package com.garrelin.ui.interfaces;

public interface ISplashView extends IBaseView{
    void updateUI();
    void gotoMain();
    void gotoLogin();
}
