/*
 * Loads a schedule and drives its attendance steps: a check-in with a photo, then a break and a
 * check-out with coordinates. takeBreak and checkOut take the status before the schedule id,
 * unlike checkIn.
 */
package com.garrelin.presenter.inter;

import retrofit.mime.TypedFile;

public interface IScheduleDetailPresenter extends IBasePresenter {
    void getScheduleDetail(String scheduleId);

    void checkIn(String scheduleId, String status, String latitude, String longitude, TypedFile typedFile);

    void takeBreak(String status, String scheduleId, String latitude, String longitude);

    void checkOut(String status, String scheduleId, String latitude, String longitude);
}
