/*
 * Maps the OTP-verification reply onto an identifier, an error object, a status header and the
 * consumer's details. Callers can check the error object and the header's reason code before
 * reading the identifier or details. Gson fills each field from its JSON key, and the getters
 * expose them. Identifier and Response resolve to classes in this package.
 */
package com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;

public class VerifyOTPResponse {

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

    @Expose
    private ConsumerDetails consumerDetails;

    public ConsumerDetails getConsumerDetails() {
        return consumerDetails;
    }

    public void setConsumerDetails(ConsumerDetails consumerDetails) {
        this.consumerDetails = consumerDetails;
    }
}
