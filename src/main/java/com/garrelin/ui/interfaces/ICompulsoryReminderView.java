package com.garrelin.ui.interfaces;

/**
 * Shares gotoTokenExp and setTitle with ICheckInView; updateStatus takes an id.
 */
public interface ICompulsoryReminderView extends IBaseView {
    void gotoTokenExp();
    void updateStatus(String id);
    void setTitle(String title);
}
