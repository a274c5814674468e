/*
 * Response adding no fields to BaseResponse, built through an empty constructor.
 */
package com.garrelin.api.response;

public class ReportResponse extends BaseResponse {

    public ReportResponse() {

    }
}
