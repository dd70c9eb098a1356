/*
 * Result of posting an order, filled by Gson from the server's JSON. It holds a status Response,
 * the order ID, merchant ID, dates, item count, payment mode, original and discounted amounts,
 * consumer points, the basket and the delivery address. It does no parsing or checking of its own,
 * so dates and points stay as the strings sent, and every getter returns exactly what Gson stored.
 */
package com.ixroto.rtmmobile.shopping.modal.response;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.response.OriginalAmount;

public class PostOrderApiResponse {

    /**
     * Response here is this package's Response, which adds an Identifier to the common response.
     * Under Gson's default naming, the capitalized field name is also its JSON key.
     */
    @Expose
    private Response Response;
    @Expose
    private String rtmMerchantID;
    /**
     * orderID and numberOfItems are boxed, so they stay null when the JSON omits them, and
     * unboxing that null into a long or int throws NullPointerException.
     */
    @Expose
    private Long orderID;
    @Expose
    private String deliveryDate;
    @Expose
    private String orderDate;
    @Expose
    private Integer numberOfItems;
    @Expose
    private String paymentMode;
    @Expose
    private OriginalAmount originalAmount;
    @Expose
    private OriginalAmount discountedAmount;
    @Expose
    private String consumerPoints;
    /**
     * Basket resolves to this response package's Basket type, not the request-side Basket, since
     * it is neither imported nor qualified.
     */
    @Expose
    private Basket Basket;
    @Expose
    private Address address;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Basket getBasket() {
        return Basket;
    }

    public String getConsumerPoints() {
        return consumerPoints;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Integer getNumberOfItems() {
        return numberOfItems;
    }

    public OriginalAmount getDiscountedAmount() {
        return discountedAmount;
    }

    public OriginalAmount getOriginalAmount() {
        return originalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public Long getOrderID() {
        return orderID;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public Response getResponse() {
        return Response;
    }

    public String getRtmMerchantID() {
        return rtmMerchantID;
    }

    public void setBasket(Basket basket) {
        Basket = basket;
    }

    public void setConsumerPoints(String consumerPoints) {
        this.consumerPoints = consumerPoints;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDiscountedAmount(OriginalAmount discountedAmount) {
        this.discountedAmount = discountedAmount;
    }

    public void setNumberOfItems(Integer numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderID(Long orderID) {
        this.orderID = orderID;
    }

    public void setOriginalAmount(OriginalAmount originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setResponse(Response response) {
        this.Response = response;
    }

    public void setRtmMerchantID(String rtmMerchantID) {
        this.rtmMerchantID = rtmMerchantID;
    }
}
