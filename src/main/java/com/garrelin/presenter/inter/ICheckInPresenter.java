/*
 * Presenter call that submits one check-in: a schedule id, a status, coordinates and a photo file.
 */
package com.garrelin.presenter.inter;

import retrofit.mime.TypedFile;

public interface ICheckInPresenter extends IBasePresenter{
    void checkIn(String scheduleId,String status,String lat,String lng,TypedFile typedFile);
}
