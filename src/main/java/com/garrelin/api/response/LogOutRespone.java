/*
 * Logout reply, holding only the inherited message and errorCode.
 */
package com.garrelin.api.response;

public class LogOutRespone extends BaseResponse {
}
