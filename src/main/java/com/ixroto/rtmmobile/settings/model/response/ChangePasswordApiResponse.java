/*
 * Holds the two top-level members of a JSON reply, which Gson fills by the keys "Response" and
 * "RDNException". It only stores them through plain getters and setters and has no logic.
 */
package com.ixroto.rtmmobile.settings.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;
import com.ixroto.rtmmobile.common.modal.response.Response;

public class ChangePasswordApiResponse {
    @SerializedName("Response")
    @Expose
    private Response Response;
    /**
     * When a key is missing from the JSON, Gson leaves its field null, so either getter can return
     * null.
     */
    @SerializedName("RDNException")
    @Expose
    private RDNException RDNException;


    /**
     * @return The Response
     */
    public Response getResponse() {
        return Response;
    }

    /**
     * @param Response The Response
     */
    public void setResponse(Response Response) {
        this.Response = Response;
    }

    /**
     * @return The RDNException
     */
    public RDNException getRDNException() {
        return RDNException;
    }

    /**
     * @param RDNException The RDNException
     */
    public void setRDNException(RDNException RDNException) {
        this.RDNException = RDNException;
    }
}
