/*
 * Response carrying only what BaseResponse declares, with an empty no-argument constructor.
 */
package com.garrelin.api.response;

public class RejectRespone extends BaseResponse{

    public RejectRespone() {

    }

}
