package com.garrelin.api.response;

/**
 * Built by ApiConnector when a reply carries errorCode 102 (the token has expired); the server
 * never sends it as such.
 */
public class TokenExpResponse extends BaseResponse {
}
