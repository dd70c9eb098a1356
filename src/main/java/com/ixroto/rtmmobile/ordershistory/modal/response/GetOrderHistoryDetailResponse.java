package com.ixroto.rtmmobile.ordershistory.modal.response;

import com.google.a.a.a_2;
import com.ixroto.rtmmobile.common.modal.Basket;
import com.ixroto.rtmmobile.common.modal.rdnexception.RDNException;
import com.ixroto.rtmmobile.common.modal.response.OriginalAmount;
import com.ixroto.rtmmobile.common.modal.response.Response;

/**
 * Detail of a single order; all fields are null until set.
 */
public class GetOrderHistoryDetailResponse {
    @a_2
    private Response Response;
    @a_2
    private RDNException RDNException;
    @a_2
    private String orderID;
    @a_2
    private Basket Basket;
    /**
     * Dates are kept as plain strings; nothing here parses or checks their format.
     */
    @a_2
    private String orderDate;
    @a_2
    private String deliveryStatus;
    @a_2
    private String paymentMode;
    @a_2
    private OriginalAmount originalAmount;
    /**
     * Uses the OriginalAmount type as well, so both amounts share one shape.
     */
    @a_2
    private OriginalAmount discountedAmount;
    @a_2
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
     * Returns this so calls can be chained; the other setters return void.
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
