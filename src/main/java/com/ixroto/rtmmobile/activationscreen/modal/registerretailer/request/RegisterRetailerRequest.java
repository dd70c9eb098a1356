/*
 * Builds the registration body, carrying the retailer's cokeID and email next to a request header.
 * Gson writes each exposed field under the key named in its annotation.
 */
package com.ixroto.rtmmobile.activationscreen.modal.registerretailer.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRetailerRequest {
    @Expose
    @SerializedName("cokeID")
    private String cokeID;

    public String getCokeID() {
        return cokeID;
    }

    @Expose
    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    /**
     * This is the Request class from this same package, which carries only satn, not the common
     * request header used elsewhere.
     */
    @Expose
    @SerializedName("Request")
    private Request request;

    public Request getRequest() {
        return request;
    }

    public void setCokeID(String cokeID) {
        this.cokeID = cokeID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
