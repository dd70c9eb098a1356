/*
 * Reply to the order history request as read by Gson: the order list plus the reply's Response and
 * RDNException objects.
 */
package com.ixroto.rtmmobile.ordershistory.modal.response;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;
import com.ixroto.rtmmobile.common.modal.response.Response;

import java.util.ArrayList;

public class GetOrderHistoryResponse {
    @Expose
    private Response Response;
    @Expose
    private RDNException RDNException;
    /**
     * Starts as an empty list, so an object built without orders reports size zero;
     * setOrders(null) still leaves it null.
     */
    @Expose
    private ArrayList<Order> Orders = new ArrayList<>();

    public ArrayList<Order> getOrders() {
        return Orders;
    }

    public RDNException getRDNException() {
        return RDNException;
    }

    public Response getResponse() {
        return Response;
    }

    public void setOrders(ArrayList<Order> orders) {
        Orders = orders;
    }

    public void setRDNException(RDNException RDNException) {
        this.RDNException = RDNException;
    }

    public void setResponse(Response response) {
        Response = response;
    }
}
