/*
 * Maps the registration reply onto an identifier, an error object and a status header. Callers can
 * check the error object and the header's reason code before using the identifier. Both Identifier
 * and Response resolve to classes in this same package, not to the like-named classes of other
 * flows.
 */
package com.ixroto.rtmmobile.activationscreen.modal.registerretailer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;

public class RegisterRetailerApiResponse {

    @Expose
    @SerializedName("Identifier")
    private Identifier identifier;

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    @Expose
    private RDNException RDNException;

    public RDNException getRDNException() {
        return RDNException;
    }

    public void setRDNException(RDNException RDNException) {
        this.RDNException = RDNException;
    }

    @Expose
    @SerializedName("Response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
