package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to taking a break or coming back from one. data is null when the step is refused.
 */
public class TakeBreakRespone extends BaseResponse {
    @Expose
    @SerializedName("data")
    public DataTakeBreak data;

    public static class DataTakeBreak {
        /**
         * Minutes of break time left.
         */
        @Expose
        @SerializedName("time_free")
        public double timeFree;

        /**
         * The schedule's new status: "10" on break, "11" back from it.
         */
        @Expose
        @SerializedName("status")
        public String status;
    }
}
