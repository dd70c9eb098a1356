package com.ixroto.rtmmobile.common.modal.request;

import com.google.gson.annotations.Expose;

/**
 * Request part carrying the satn string, serialized by Gson. withSatn sets it and returns the same
 * instance.
 */
public class Request {

    @Expose
    private String satn;

    public String getSatn() {
        return satn;
    }

    public void setSatn(final String satn) {
        this.satn = satn;
    }

    public Request withSatn(final String satn) {
        this.satn = satn;
        return this;
    }

}
