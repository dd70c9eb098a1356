package com.ixroto.rtmmobile.ordershistory.modal.request;

import com.google.a.a.a_2;
import com.ixroto.rtmmobile.common.modal.Identifier;
import com.ixroto.rtmmobile.common.modal.request.Request;

/**
 * data model for the  request send to fetch the  order history from the server
 */
public class GetOrderHistoryRequest {

    /**
     * No field has a default; every one is null until set.
     */
    @a_2
    private Identifier Identifier;
    @a_2
    private Request Request;
    /**
     * page and limit are Integer, so an unset value stays null rather than 0.
     */
    @a_2
    private Integer page;
    @a_2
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
