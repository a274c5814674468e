package com.garrelin.ui.interfaces;

/**
 * Declares the three callbacks that IPromoterScriptView repeats and extends with goback.
 */
public interface IFQAView  extends IBaseView{
    void exit(String id);
    void confirmFail(String id);
    void  gotoTokenExp();
}
