package com.garrelin.ui.interfaces;

import com.garrelin.api.response.MyScheduleDetailResponse;

/**
 * updataUI gets a DataBean, while status, checkout and break updates arrive separately.
 */
public interface IScheduleDetailsView extends IBaseView{
    void updataUI(MyScheduleDetailResponse.DataBean data);
    void updateStatus(String id);
    void updateCheckOut(String checkout);
    void checkInDone(String id);
    /**
     * The break time arrives as a double together with its title.
     */
    void  updateTimeBreak(double timeBreak, String title);
    void  gotoTokenExp();
    void  exit();
    void  errorOrCheckOut();
    void  errorOrNotBackFromBreak();
    void  setTitle(String title);
}
