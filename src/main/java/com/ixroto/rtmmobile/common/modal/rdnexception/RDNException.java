/*
 * Plain Gson model of the server's error body, not a Java exception: it extends nothing and cannot
 * be thrown.
 */
package com.ixroto.rtmmobile.common.modal.rdnexception;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The error the server sends instead of a result; errorText is shown to the user.
 */
public class RDNException {

    @Expose
    @SerializedName("errorText")
    private String errorText;

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

}
