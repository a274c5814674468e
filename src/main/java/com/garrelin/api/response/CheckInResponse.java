/*
 * Check-in reply: inherited message and errorCode plus a string data field.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckInResponse extends BaseResponse{
    @Expose
    @SerializedName("data")
    public String data;


}
