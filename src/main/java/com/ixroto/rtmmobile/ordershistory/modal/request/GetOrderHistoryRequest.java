/*
 * Request body for the order history list, serialized by Gson; with default naming the capitalized
 * fields become the JSON keys Identifier and Request.
 */
package com.ixroto.rtmmobile.ordershistory.modal.request;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.Identifier;
import com.ixroto.rtmmobile.common.modal.request.Request;

/**
 * data model for the  request send to fetch the  order history from the server
 */
public class GetOrderHistoryRequest {

    @Expose
    private Identifier Identifier;
    @Expose
    private Request Request;
    /**
     * page and limit are boxed Integers so they can stay unset; Gson leaves null fields out of the
     * JSON unless null serialization is switched on.
     */
    @Expose
    private Integer page;
    @Expose
    private Integer limit;

    public com.ixroto.rtmmobile.common.modal.Identifier getIdentifier() {
        return Identifier;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getPage() {
        return page;
    }

    public Request getRequest() {
        return Request;
    }

    public void setIdentifier(com.ixroto.rtmmobile.common.modal.Identifier identifier) {
        Identifier = identifier;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setRequest(Request request) {
        Request = request;
    }
}
