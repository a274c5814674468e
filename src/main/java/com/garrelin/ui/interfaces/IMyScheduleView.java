/*
 * Schedule list view that does not extend IBaseView, so it declares its own onShowMessage and has
 * no progress callbacks.
 */
package com.garrelin.ui.interfaces;

import com.garrelin.api.response.MyScheduleResponse;

import java.util.List;

public interface IMyScheduleView {
    void updateUI(List<MyScheduleResponse.MyScheduleResponseData> data);
    void updateAfterAcceptOrReject();
    void onShowMessage(String message);
    void updateAfterReport();
}
