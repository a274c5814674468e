/*
 * History view: updateUI takes an ArrayList, not a List, of ScheduleHistory items, and emptyViews
 * and loadData take no arguments.
 */
package com.garrelin.ui.interfaces;

import com.garrelin.api.response.ScheduleHistoryRespone;

import java.util.ArrayList;

public interface IScheduleHistoryView extends IBaseView {
    void updateUI(ArrayList<ScheduleHistoryRespone.ScheduleHistory> data);
    void emptyViews();
    void loadData();
}
