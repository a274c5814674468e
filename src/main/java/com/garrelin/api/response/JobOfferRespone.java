/*
 * Gson target for the job-offer list reply: the inherited message and errorCode plus a data list
 * of JobOfferData rows. The @Parcel annotations let both classes be wrapped for an Android Parcel;
 * the wrapper classes fix the field order.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class JobOfferRespone extends BaseResponse{
    @Expose
    @SerializedName("data")
    public List<JobOfferData> data;

    /**
     * Must stay a static nested class with a no-argument constructor, since the parcel wrapper
     * builds it with new and sets its public fields directly.
     */
    @Parcel
        public static class JobOfferData{
        @Expose
        @SerializedName("is_read")
        public boolean is_read;

        @Expose
        @SerializedName("date")
        public String date;

        @Expose
        @SerializedName("start_time")
        public String start_time;

        @Expose
        @SerializedName("end_time")
        public String end_time;

        @Expose
        @SerializedName("store_name")
        public String store_name;

        @Expose
        @SerializedName("retailer_name")
        public String retailer_name;

        @Expose
        @SerializedName("id")
        public String id;

        @Expose
        @SerializedName("status")
        public String status;


    }
}
