/*
 * Holds the reply to an offer check, read from JSON by Gson: a Response block with reason details,
 * whether the offer is accepted, how many coupons remain, and an RDNException. Boxed fields stay
 * null when their keys are missing.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;

public class CheckOfferApiResponse {

    @Expose
    @SerializedName(value = "Response")
    private Response Response;

    /**
     * A Boolean rather than a boolean, so callers must handle null as well as true and false.
     */
    @Expose
    @SerializedName(value = "accept")
    private Boolean accept;

    @Expose
    @SerializedName(value = "remainingCoupons")
    private Integer remainingCoupons;

    @Expose
    private RDNException RDNException;

    public Boolean getAccept() {
        return accept;
    }

    public RDNException getRDNException() {
        return RDNException;
    }

    public Integer getRemainingCoupons() {
        return remainingCoupons;
    }

    public Response getResponse() {
        return Response;
    }

    public void setAccept(Boolean accept) {
        this.accept = accept;
    }

    public void setRDNException(RDNException RDNException) {
        this.RDNException = RDNException;
    }

    public void setRemainingCoupons(Integer remainingCoupons) {
        this.remainingCoupons = remainingCoupons;
    }

    public void setResponse(Response response) {
        Response = response;
    }

}
