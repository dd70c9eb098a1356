/*
 * Gson model pairing an amount with its currency code; both are mutable, so the same type can be
 * filled before sending or read from an answer.
 */
package com.ixroto.rtmmobile.common.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An amount of money as the server sends and reads it: the amount and its currency code.
 */
public class OriginalAmount {

    /**
     * Kept as the server's text; nothing here parses or rounds it.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

}
