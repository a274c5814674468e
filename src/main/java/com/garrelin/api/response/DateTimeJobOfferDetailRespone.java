package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of a job offer (an item of list_date): date is FORMAT_DATE, the times FORMAT_TIME.
 */
public class DateTimeJobOfferDetailRespone {
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("start_time")
    private String startTime;

    @Expose
    @SerializedName("end_time")
    private String endTime;

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
