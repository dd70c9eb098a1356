package com.ixroto.rtmmobile.common.modal.request;

import com.google.gson.annotations.Expose;

/**
 * Base for request bodies that holds the shared Request part. withRequest sets it and returns this
 * for chaining.
 */
public abstract class CommonRequest {

    @Expose
    private Request Request;

    public Request getRequest() {
        return Request;
    }

    public void setRequest(final Request Request) {
        this.Request = Request;
    }

    public CommonRequest withRequest(final Request Request) {
        this.Request = Request;
        return this;
    }

}
