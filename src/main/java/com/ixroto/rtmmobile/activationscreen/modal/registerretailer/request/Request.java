/*
 * Carries the single satn value placed in the registration request header.
 */
package com.ixroto.rtmmobile.activationscreen.modal.registerretailer.request;

public class Request {

    public String getSatn() {
        return satn;
    }

    private String satn;

    public void setSatn(String satn) {
        this.satn = satn;
    }
}
