/*
 * Check-in callbacks added to IBaseView: a completion status string, a title and gotoTokenExp.
 */
package com.garrelin.ui.interfaces;

public interface ICheckInView extends IBaseView {
    void gotoTokenExp();
    void checkInDone(String status);
    void setTitle(String title);
}
