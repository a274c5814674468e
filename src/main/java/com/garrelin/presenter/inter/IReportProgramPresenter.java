package com.garrelin.presenter.inter;

import org.json.JSONArray;

public interface IReportProgramPresenter extends IBasePresenter {
    void getScheduleDetail(String scheduleId);
    /**
     * Every field is a string except the program list, which is a JSONArray.
     */
    void reportProgramSchedule(String storeId,String storeName,String cityName, String address, String lat,String lng,String startTime,JSONArray arrayProgram,String notes,String payProgram,String vivoProgram);
}
