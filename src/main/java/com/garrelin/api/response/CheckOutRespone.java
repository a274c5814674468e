/*
 * Check-out reply: inherited message and errorCode plus string data.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.SerializedName;

public class CheckOutRespone extends BaseResponse {
    @SerializedName("data")
    public String data;
}
