/*
 * Gson model of the job offer detail reply. It carries the inherited BaseResponse fields plus one
 * data object, which holds the offer, its store and retailer, its position, its status and
 * list_date. Each element of list_date is one DateTimeJobOfferDetailRespone day. Every field is
 * filled from the JSON key named in its SerializedName annotation and is read only through
 * getters.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobOfferDetailRespone extends BaseResponse {
    @Expose
    @SerializedName("data")
    private DataJobOfferDetail data;

    public DataJobOfferDetail getData() {
        return data;
    }

    /**
     * A key missing from the reply leaves its field at the Java default: null for the strings and
     * the list, 0 for status.
     */
    public static class DataJobOfferDetail {
        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("program_name")
        private String programName;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("setup")
        private String setup;

        @Expose
        @SerializedName("store_name")
        private String storeName;

        @Expose
        @SerializedName("retailer_name")
        private String retailerName;

        @Expose
        @SerializedName("address")
        private String address;

        /**
         * Latitude and longitude as text (the JSON keys keep their spelling); empty when unknown.
         */
        @Expose
        @SerializedName("lattitude")
        private String lattitude;

        @Expose
        @SerializedName("longtitude")
        private String longtitude;

        /**
         * 1 offering, 2 accepted.
         */
        @Expose
        @SerializedName("status")
        private int status;

        /**
         * Days keep the order of the JSON array; the field is null rather than empty when
         * list_date is missing.
         */
        @Expose
        @SerializedName("list_date")
        private ArrayList<DateTimeJobOfferDetailRespone> listDate;

        public String getId() {
            return id;
        }

        public String getProgramName() {
            return programName;
        }

        public String getType() {
            return type;
        }

        public String getSetup() {
            return setup;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public String getAddress() {
            return address;
        }

        public String getLattitude() {
            return lattitude;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the list Gson built, not a copy, so a change made through it is seen by every
         * other caller.
         */
        public ArrayList<DateTimeJobOfferDetailRespone> getListDate() {
            return listDate;
        }
    }
}
