package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to confirming the refresher video: data is the schedule's new status.
 */
public class RefresherRespone extends BaseResponse {
    @Expose
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
