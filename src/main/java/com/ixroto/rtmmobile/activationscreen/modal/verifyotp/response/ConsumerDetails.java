/*
 * Holds the consumer's name, address lines, city, state, postcode, country and discount rate
 * returned after OTP verification. No field has @SerializedName, so each JSON key equals its field
 * name exactly, for example "address2" and "postcode". Most setters return this, so calls can be
 * chained, as in new ConsumerDetails().setName(n).setCity(c). The discount rate is kept as text,
 * leaving any numeric parsing to the caller.
 */
package com.ixroto.rtmmobile.activationscreen.modal.verifyotp.response;

import com.google.gson.annotations.Expose;

public class ConsumerDetails {
    public String getAddress() {
        return address;
    }

    @Expose
    private String address;

    public ConsumerDetails setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getAddress2() {
        return address2;
    }

    @Expose
    private String address2;

    public ConsumerDetails setAddress2(String address2) {
        this.address2 = address2;
        return this;
    }

    public ConsumerDetails setCity(String city) {
        this.city = city;
        return this;
    }

    @Expose
    private String city;

    public String getCity() {
        return city;
    }

    public ConsumerDetails setName(String name) {
        this.name = name;
        return this;
    }

    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public ConsumerDetails setCountry(String country) {
        this.country = country;
        return this;
    }

    @Expose
    private String country;

    public String getCountry() {
        return country;
    }

    @Expose
    private String postcode;
    @Expose
    private String state;

    public ConsumerDetails setPostcode(String postcode) {
        this.postcode = postcode;
        return this;
    }

    public ConsumerDetails setState(String state) {
        this.state = state;
        return this;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getState() {
        return state;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    /**
     * Unlike the other setters this returns void, so it must be called on its own and cannot sit
     * inside a chain.
     */
    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    @Expose
    private String discountRate;
}
