package com.ixroto.rtmmobile.activationscreen.modal.verifysecurityquestions.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;

/**
 * POJO class which encapsulates the server response for verify security question API.
 */
public class VerifySecurityQuestionsResponse {

    /**
     * Both fields start null, and nothing here requires exactly one of them to be set.
     */
    @Expose
    @SerializedName("Response")
    private Response response;

    /* Used to represent error scenarios; the field name is also its JSON key */
    @Expose
    private RDNException RDNException;


    /**
     * Returns the error object if there is an error else null.
     *
     * @return The error object or null.
     */
    public RDNException getRDNException() {
        // Inside this class the bare name RDNException in an expression means the field; in type
        // positions it still names the class.
        return RDNException;
    }

    /**
     * Returns the response object which contains the success/error code.
     *
     * @return The response object returned from the server.
     */
    public Response getResponse() {
        return response;
    }


    /**
     * Sets the error object if there is an error.
     *
     * @param rdnException The error object.
     */
    public void setRDNException(final RDNException rdnException) {
        this.RDNException = rdnException;
    }

    /**
     * Sets the response object which contains the success/error code.
     *
     * @param response The response object returned from the server.
     */
    public void setResponse(final Response response) {
        this.response = response;
    }
}
