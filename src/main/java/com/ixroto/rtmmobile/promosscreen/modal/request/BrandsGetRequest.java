/*
 * Holds the body of a paged brands request: an issuer id, a page limit and page number, and a
 * nested Request. It offers setters plus with-methods that return the same object so calls can be
 * chained. All four fields carry Gson's @Expose mark.
 */
package com.ixroto.rtmmobile.promosscreen.modal.request;

import com.google.gson.annotations.Expose;

public class BrandsGetRequest {
    @Expose
    private Request Request;
    @Expose
    private String issuerID;
    @Expose
    private int limit;
    @Expose
    private int page;

    public int getLimit() {
        return this.limit;
    }

    public int getPage() {
        return this.page;
    }

    public Request getRequest() {
        return this.Request;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRequest(Request Request) {
        this.Request = Request;
    }

    public BrandsGetRequest withRequest(Request Request) {
        this.Request = Request;
        return this;
    }

    /**
     * issuerID has no getter or plain setter, so this chained call is the only way to set it.
     */
    public BrandsGetRequest withIssuerId(String issuerID) {
        this.issuerID = issuerID;
        return this;
    }

    public BrandsGetRequest withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public BrandsGetRequest withPage(int page) {
        this.page = page;
        return this;
    }
}
