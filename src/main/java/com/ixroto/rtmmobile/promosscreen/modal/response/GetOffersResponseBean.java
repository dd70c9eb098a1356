/*
 * Top level of the get-offers reply: an Offer that holds the offer lists, and a Response that
 * holds reason details. Gson matches both to keys named "Offers" and "Response".
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

public class GetOffersResponseBean {

    @Expose
    private Offer Offers;
    @Expose
    private Response Response;

    public Offer getOffers() {
        return Offers;
    }

    public Response getResponse() {
        return Response;
    }

    public void setOffers(Offer offers) {
        Offers = offers;
    }

    public void setResponse(Response response) {
        Response = response;
    }

}
