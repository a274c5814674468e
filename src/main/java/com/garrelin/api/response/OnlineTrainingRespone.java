/*
 * Gson model of the online training reply: data is a list of training videos, read through public
 * fields, since there are no getters.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineTrainingRespone extends BaseResponse {
    /**
     * Null when the reply has no data key.
     */
    @Expose
    @SerializedName("data")
    public List<DataVine> data;

    /**
     * One training video: its category, an HTML description and the YouTube url.
     */
    public static class DataVine {
        @Expose
        @SerializedName("category")
        public String category;

        @Expose
        @SerializedName("category_description")
        public String categoryDescription;

        @Expose
        @SerializedName("url")
        public String url;
    }
}
