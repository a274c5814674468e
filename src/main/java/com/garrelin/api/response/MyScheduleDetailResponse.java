package com.garrelin.api.response;

import com.garrelin.utils.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.List;

import org.parceler.Parcel;

/**
 * Wrapped by MyScheduleDetailResponse$$Parcelable. Adding, removing or renaming a field here means
 * that class must write and read it at the same position.
 */
@Parcel
public class MyScheduleDetailResponse extends BaseResponse {
    @SerializedName("data")
    public DataBean data;

    @Parcel
    public static class DataBean {
        @SerializedName("address")
        public String address;
        @SerializedName("lattitude")
        public String lattitude;
        @SerializedName("longtitude")
        public String longtitude;
        @SerializedName("img_store")
        public String img_store;
        @SerializedName("img_booth")
        public String img_booth;
        @SerializedName("program_name")
        public String programName;
        @SerializedName("retailer_name")
        public String retailerName;
        @SerializedName("store_name")
        public String storeName;
        @SerializedName("start_time")
        public String startTime;
        @SerializedName("end_time")
        public String endTime;
        @SerializedName("date")
        public String date;
        @SerializedName("id")
        public String id;
        @SerializedName("status")
        public String status;
        /**
         * This is a primitive, so it stays false when the JSON omits is_read.
         */
        @SerializedName("is_read")
        public boolean isRead;
        @SerializedName("reminder")
        public List<ReminderBean> reminder;

        @SerializedName("system_time")
        public String system_time;

        /**
         * Returns false unless system_time, startTime, date and endTime are all non-null, although
         * startTime takes no part in the comparison. Otherwise both checks must pass. The first
         * compares the system time, reduced to FORMAT_DATE, against date. The second compares the
         * whole system time against date and endTime joined by one space. ParseException is declared
         * and left to the caller.
         */
        public boolean isExp() throws ParseException {
            if (system_time != null && startTime != null && date != null && endTime != null) {
                return DateUtil.compareDates(DateUtil.formatTime(system_time, DateUtil.FORMAT_DATE), date)
                        && DateUtil.compareTimes(system_time, date + " " + endTime);
            }
            return false;
        }

        @Parcel
        public static class ReminderBean {
            @SerializedName("id")
            public String id;
            @SerializedName("type")
            public String type;
            @SerializedName("category")
            public String category;
            @SerializedName("url")
            public String url;
            @SerializedName("category_description")
            public String categoryDescription;
        }
    }
}
