/*
 * Gson-mapped schedule list response that Parceler can pass through an Android Parcel. Each
 * MyScheduleResponseData entry offers two date checks delegated to DateUtil. Both compare the
 * entry's date against the system time held by AccountInteractor.INTERACTOR, not against the
 * time_system field of this response.
 */
package com.garrelin.api.response;

import com.garrelin.interactor.AccountInteractor;
import com.garrelin.utils.DateUtil;

import java.text.ParseException;
import java.util.List;

@org.parceler.Parcel
public class MyScheduleResponse extends com.garrelin.api.response.BaseResponse {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("phone")
    public String phoneNumber;

    /**
     * A null list here is parcelled as null, not as an empty list.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    public List<MyScheduleResponseData> data;

    /**
     * Filled from the JSON key system_data; it is parcelled, but neither date check below reads
     * it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("system_data")
    public String time_system;

    @org.parceler.Parcel
    public static class MyScheduleResponseData {

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("is_read")
        public boolean is_read;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("date")
        public String date;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("start_time")
        public String start_time;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("program_name")
        public String program_name;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("end_time")
        public String end_time;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("store_name")
        public String store_name;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("retailer_name")
        public String retailer_name;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("id")
        public String id;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("status")
        public String status;

        /**
         * Returns false when date or the interactor's system time is null. Otherwise returns
         * whatever DateUtil.compareDates gives for date first and system time second. A
         * ParseException from DateUtil reaches the caller.
         */
        public boolean isExp() throws ParseException {
            if (date != null && AccountInteractor.INTERACTOR.getSystem_time() != null) {
                return DateUtil.compareDates(date, AccountInteractor.INTERACTOR.getSystem_time());
            }
            return false;
        }

        /**
         * Uses the same null guard as isExp and delegates to DateUtil.compareDatesBefore with the
         * same argument order; a ParseException also propagates.
         */
        public boolean isDayBefore() throws ParseException {
            if (date != null && AccountInteractor.INTERACTOR.getSystem_time() != null) {
                return DateUtil.compareDatesBefore(date, AccountInteractor.INTERACTOR.getSystem_time());
            }
            return false;
        }
    }
}
