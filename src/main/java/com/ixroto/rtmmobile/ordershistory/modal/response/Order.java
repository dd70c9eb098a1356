/*
 * One row of the order history as read by Gson from the keys amount, date, number and
 * deliveryStatus; every value, the amount included, is kept as a string.
 */
package com.ixroto.rtmmobile.ordershistory.modal.response;

import com.google.gson.annotations.Expose;

public class Order {
    @Expose
    private String amount;
    /**
     * Read from the key date but exposed through getOrderDate and setOrderDate; number likewise
     * maps to the order-number accessors.
     */
    @Expose
    private String date;
    @Expose
    private String number;
    @Expose
    private String deliveryStatus;

    public String getAmount() {
        return amount;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getOrderDate() {
        return date;
    }

    public String getOrderNumber() {
        return number;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Order setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
        return this;
    }

    public void setOrderDate(String orderDate) {
        this.date = orderDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.number = orderNumber;
    }
}
