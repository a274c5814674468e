/*
 * Gson model of the schedule history reply. data is a list of past schedules, each with its date,
 * start and end times, store name and retailer name, all kept as the text the server sent.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleHistoryRespone extends BaseResponse {
    /**
     * Null, not empty, when the reply has no data key.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<ScheduleHistory> data;

    public ArrayList<ScheduleHistory> getData() {
        return data;
    }

    /**
     * One past schedule. date is FORMAT_DATE, the times FORMAT_TIME.
     */
    public static class ScheduleHistory {
        /**
         * Nothing is parsed here, so a malformed date only fails where it is read.
         */
        @Expose
        @SerializedName("date")
        private String date;

        @Expose
        @SerializedName("start_time")
        private String startTime;

        @Expose
        @SerializedName("end_time")
        private String endTime;

        @Expose
        @SerializedName("store_name")
        private String storeName;

        @Expose
        @SerializedName("retailer_name")
        private String retailerName;

        public String getDate() {
            return date;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getRetailerName() {
            return retailerName;
        }
    }
}
