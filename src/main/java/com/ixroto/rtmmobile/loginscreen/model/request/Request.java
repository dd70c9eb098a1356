/*
 * Wraps a single satn string under the JSON key "satn"; LoginRequest nests it under the key
 * "Request".
 */
package com.ixroto.rtmmobile.loginscreen.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request {

    @Expose
    @SerializedName("satn")
    private String satn;

    /**
     * @return The satn
     */
    public String getSatn() {
        return satn;
    }

    /**
     * @param satn The satn
     */
    public void setSatn(String satn) {
        this.satn = satn;
    }

}
