/*
 * Carries a coupon code, email id, quantity and nested Request through plain getters and setters.
 * Unlike the other request classes here, it has no @Expose marks and no chaining methods.
 */
package com.ixroto.rtmmobile.promosscreen.modal.request;

public class CheckOfferRequest {
    private String couponCode;
    private String emailID;
    private String quantity;
    private Request Request;

    public String getCouponCode() {
        return this.couponCode;
    }

    public String getEmailID() {
        return this.emailID;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public Request getRequest() {
        return this.Request;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    /**
     * The quantity is kept as a String, not a number.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRequest(Request Request) {
        this.Request = Request;
    }
}
