/*
 * Shared reply envelope of message and errorCode; isSuccessful accepts only 200, and a missing
 * code reads as 0, so as failure.
 */
package com.garrelin.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

	@Expose
	@SerializedName("message")
	public String errorMessage;

	@Expose
	@SerializedName("errorCode")
	public int errorCode;

	public boolean isSuccessful() {
		return errorCode == 200;
	}
}
