/*
 * Merchant block of BasketRequest, holding the merchant ID, terminal ID and secret key as Strings;
 * Gson writes all three because each is marked @Expose.
 */
package com.ixroto.rtmmobile.shopping.modal.request;

import com.google.gson.annotations.Expose;

public class Merchant {

    @Expose
    private String merchantID;
    @Expose
    private String terminalID;
    /**
     * No accessor transforms the key; it is stored and sent exactly as given.
     */
    @Expose
    private String secretKey;


    public String getMerchantID() {
        return merchantID;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }
}
