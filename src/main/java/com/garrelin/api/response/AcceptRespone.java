/*
 * Accept-job-offer reply carrying only the inherited message and errorCode.
 */
package com.garrelin.api.response;

public class AcceptRespone extends BaseResponse {
}
