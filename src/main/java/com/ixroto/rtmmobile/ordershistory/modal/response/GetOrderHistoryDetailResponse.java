/*
 * Holds one order's details as read from the server reply by Gson, each @Expose field filled from
 * the JSON key of the same name. Besides the order fields it carries the reply's Response and
 * RDNException objects. The original and discounted amounts share the OriginalAmount type.
 */
package com.ixroto.rtmmobile.ordershistory.modal.response;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.Basket;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;
import com.ixroto.rtmmobile.common.modal.response.OriginalAmount;
import com.ixroto.rtmmobile.common.modal.response.Response;

public class GetOrderHistoryDetailResponse {
    /**
     * Field names match the JSON keys exactly, capital letters included, so renaming a field
     * changes which key it is read from or written to.
     */
    @Expose
    private Response Response;
    @Expose
    private RDNException RDNException;
    @Expose
    private String orderID;
    @Expose
    private Basket Basket;
    @Expose
    private String orderDate;
    @Expose
    private String deliveryStatus;
    @Expose
    private String paymentMode;
    @Expose
    private OriginalAmount originalAmount;
    @Expose
    private OriginalAmount discountedAmount;
    @Expose
    private String deliveryDate;

    public Basket getBasket() {
        return Basket;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public OriginalAmount getDiscountedAmount() {
        return discountedAmount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderID() {
        return orderID;
    }

    public OriginalAmount getOriginalAmount() {
        return originalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public RDNException getRDNException() {
        return RDNException;
    }

    public Response getResponse() {
        return Response;
    }

    public void setBasket(Basket basket) {
        Basket = basket;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Unlike the other setters this one returns the object itself, so calls can be chained.
     */
    public GetOrderHistoryDetailResponse setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
        return this;
    }

    public void setDiscountedAmount(OriginalAmount discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOriginalAmount(OriginalAmount originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setRDNException(RDNException RDNException) {
        this.RDNException = RDNException;
    }

    public void setResponse(Response response) {
        Response = response;
    }

}
