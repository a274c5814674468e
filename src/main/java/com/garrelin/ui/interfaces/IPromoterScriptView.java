/*
 * Has the exit, confirmFail and gotoTokenExp methods of IFQAView, plus an added goback callback.
 */
package com.garrelin.ui.interfaces;

public interface IPromoterScriptView extends IBaseView{
    void exit(String status);
    void confirmFail(String message);
    void  gotoTokenExp();
    void  goback();
}
