package com.garrelin.ui.interfaces;

/**
 * Shares gotoTokenExp and setTitle with ICheckInView; updateStatus takes the new status.
 */
public interface ICompulsoryReminderView extends IBaseView {
    void gotoTokenExp();
    void updateStatus(String status);
    void setTitle(String title);
}
