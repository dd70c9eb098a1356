/*
 * Request body for one order's details: the fields inherited from CommonRequest plus the orderID,
 * which Gson writes because it is marked @Expose.
 */
package com.ixroto.rtmmobile.ordershistory.modal.request;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.request.CommonRequest;

public class GetOrderHistoryDetailRequest extends CommonRequest {
    @Expose
    private String orderID;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
