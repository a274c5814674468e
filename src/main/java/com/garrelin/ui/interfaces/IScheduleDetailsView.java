package com.garrelin.ui.interfaces;

import com.garrelin.api.response.MyScheduleDetailResponse;

/**
 * updataUI gets a DataBean, while status, checkout and break updates arrive separately.
 */
public interface IScheduleDetailsView extends IBaseView{
    void updataUI(MyScheduleDetailResponse.DataBean data);
    void updateStatus(String status);
    void updateCheckOut(String status);
    void checkInDone(String status);
    /**
     * The break time arrives as a double together with its break type.
     */
    void  updateTimeBreak(double timeBreak, String breakType);
    void  gotoTokenExp();
    void  exit();
    void  errorOrCheckOut();
    void  errorOrNotBackFromBreak();
    void  setTitle(String title);
}
