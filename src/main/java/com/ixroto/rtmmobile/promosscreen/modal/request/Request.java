/*
 * Wraps a single satn value marked for Gson, set either by setSatn or by the chainable withSatn.
 */
package com.ixroto.rtmmobile.promosscreen.modal.request;

import com.google.gson.annotations.Expose;

public class Request {
    @Expose
    private String satn;

    public String getSatn() {
        return this.satn;
    }

    public void setSatn(String satn) {
        this.satn = satn;
    }

    public Request withSatn(String satn) {
        this.satn = satn;
        return this;
    }
}
