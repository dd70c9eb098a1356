/*
 * Receives the parsed login reply: Gson fills an error object, an Identifier, a Response and the
 * consumer details from the JSON keys given in the annotations, and callers read them through the
 * getters. The fields do not depend on one another. Any key absent from the reply leaves its field
 * null, so callers must check each part they read.
 */
package com.ixroto.rtmmobile.loginscreen.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response.ConsumerDetails;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;

public class LoginResponse {

    @Expose
    private RDNException RDNException;

    @Expose
    @SerializedName("Identifier")
    private Identifier identifier;

    @Expose
    @SerializedName("Response")
    private Response response;

    @Expose
    @SerializedName("consumerDetails")
    private ConsumerDetails consumerDetails;

    /**
     * @return
     * The consumerDetails
     */
    public ConsumerDetails getConsumerDetails() {
        return consumerDetails;
    }

    /**
     * @param consumerDetails
     * The consumerDetails
     */
    public void setConsumerDetails(ConsumerDetails consumerDetails) {
        this.consumerDetails = consumerDetails;
    }

    /**
     * @return The Identifier
     */
    public Identifier getIdentifier() {
        return identifier;
    }

    public RDNException getRDNException() {
        return RDNException;
    }

    public void setRDNException(RDNException rdnException) {
        this.RDNException = rdnException;
    }


    /**
     * @param identifier The Identifier
     */
    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    /**
     * @return The response
     */
    public Response getResponse() {
        return response;
    }

    /**
     * @param response The Response
     */
    public void setResponse(Response response) {
        this.response = response;
    }


}
