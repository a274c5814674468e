package com.garrelin.presenter.inter;

import retrofit.mime.TypedFile;

public interface IScheduleDetailPresenter extends IBasePresenter {
    void getScheduleDetail(String offerId);

    /**
     * Only checkIn carries a photo; takeBreak and checkOut send status and position alone.
     */
    void checkIn(String id, String status, String latitude, String longitude, TypedFile typedFile);

    void takeBreak(String id, String status, String latitude, String longitude);

    void checkOut(String id, String status, String latitude, String longitude);
}
