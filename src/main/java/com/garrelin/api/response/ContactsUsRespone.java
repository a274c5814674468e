/*
 * Reply to contractUs, holding only the inherited message and errorCode.
 */
package com.garrelin.api.response;

public class ContactsUsRespone extends BaseResponse {
}
