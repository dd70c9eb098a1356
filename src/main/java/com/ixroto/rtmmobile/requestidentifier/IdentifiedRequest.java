/*
 * Pairs the common request header with a RequestIdentifier as one outgoing body. It has setters
 * but no getters, so it is filled before Gson serialises it under the keys "Request" and
 * "Identifier". Leaving either setter uncalled leaves that field null.
 */
package com.ixroto.rtmmobile.requestidentifier;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.request.Request;

public class IdentifiedRequest {
    @Expose
    @SerializedName("Request")
    private Request request;

    @Expose
    @SerializedName("Identifier")
    private RequestIdentifier identifier;

    public void setIdentifier(RequestIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

}
