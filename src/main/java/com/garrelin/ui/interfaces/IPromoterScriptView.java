package com.garrelin.ui.interfaces;

/**
 * Same exit, confirmFail and gotoTokenExp as IFQAView, plus goback.
 */
public interface IPromoterScriptView extends IBaseView{
    void exit(String id);
    void confirmFail(String id);
    void  gotoTokenExp();
    void  goback();
}
