/*
 * Same methods as IPromoterScriptView without goback: exit takes a status string and confirmFail
 * takes a message.
 */
package com.garrelin.ui.interfaces;

public interface IFQAView  extends IBaseView{
    void exit(String status);
    void confirmFail(String message);
    void  gotoTokenExp();
}
