/*
 * Gson model for a report-program response. Its data field holds one ScheduleReport, which in turn
 * holds lists of the other two inner types: products and reminders. Unlike the schedule responses,
 * it carries no Parceler annotation.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportProgramRespone extends BaseResponse {

    @Expose
    @SerializedName("data")
    public ScheduleReport data;

    public class ScheduleReport {
        /**
         * Declared as Object, so the Java type Gson produces follows the JSON value: a String for
         * a string, a map for an object.
         */
        @Expose
        @SerializedName("address")
        public Object address;
        @Expose
        @SerializedName("sales_report_template_id")
        public String salesReportTemplateId;
        @Expose
        @SerializedName("img_booth")
        public String imgBooth;
        /**
         * A Boolean rather than a boolean, so it stays null when the key is absent or null in the
         * JSON.
         */
        @Expose
        @SerializedName("is_read")
        public Boolean isRead;
        @Expose
        @SerializedName("img_store")
        public String imgStore;
        @Expose
        @SerializedName("lattitude")
        public String lattitude;
        @Expose
        @SerializedName("retailer_name")
        public String retailerName;
        @Expose
        @SerializedName("program_name")
        public String programName;
        @Expose
        @SerializedName("date")
        public String date;
        @Expose
        @SerializedName("store_name")
        public String storeName;
        @Expose
        @SerializedName("end_time")
        public String endTime;
        @Expose
        @SerializedName("longtitude")
        public String longtitude;
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("start_time")
        public String startTime;
        @Expose
        @SerializedName("status")
        public String status;
        /**
         * Starts as an empty list when the object is created through its constructor, so such
         * objects never begin with a null list.
         */
        @Expose
        @SerializedName("list_product")
        public ArrayList<ScheduleProductRespone> listProduct = new ArrayList<ScheduleProductRespone>();
        @Expose
        @SerializedName("reminder")
        public ArrayList<ScheduleReminderRespone> reminder = new ArrayList<ScheduleReminderRespone>();
    }

    public class ScheduleProductRespone {
        @Expose
        @SerializedName("product_sku_code")
        public String productSkuCode;
        @Expose
        @SerializedName("product_sku_description")
        public String productSkuDescription;
        @Expose
        @SerializedName("id")
        public String id;


    }

    /**
     * Unlike the other inner classes, its fields are private, so only reflection such as Gson's
     * sets or reads them.
     */
    public class ScheduleReminderRespone {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("category")
        private String category;
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("category_description")
        private String categoryDescription;


    }
}
