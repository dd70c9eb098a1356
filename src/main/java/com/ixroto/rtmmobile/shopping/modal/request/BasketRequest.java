/*
 * Order request body filled through setters and serialized with Gson. On top of what CommonRequest
 * holds, it carries an identifier, payment mode, delivery notes, Merchant credentials, the Basket
 * of Items and the original amount, and it checks none of them.
 */
package com.ixroto.rtmmobile.shopping.modal.request;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.Identifier;
import com.ixroto.rtmmobile.common.modal.request.CommonRequest;
import com.ixroto.rtmmobile.common.modal.response.OriginalAmount;

public class BasketRequest extends CommonRequest {

    /**
     * Gson's default naming keeps the capitalized field names as JSON keys, so this is written as
     * "Identifier", not "identifier".
     */
    @Expose
    private Identifier Identifier;
    @Expose
    private String paymentMode;
    @Expose
    private String deliveryNotes;
    @Expose
    private Merchant Merchant;
    @Expose
    private Basket Basket;
    @Expose
    private OriginalAmount originalAmount;


    public Basket getBasket() {
        return Basket;
    }

    public String getDeliveryNotes() {
        return deliveryNotes;
    }

    public Identifier getIdentifier() {
        return Identifier;
    }

    public Merchant getMerchant() {
        return Merchant;
    }

    public OriginalAmount getOriginalAmount() {
        return originalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setBasket(Basket basket) {
        // Basket here resolves to the field, not the class, because a variable name wins over a
        // type name in an expression.
        Basket = basket;
    }

    public void setDeliveryNotes(String deliveryNotes) {
        this.deliveryNotes = deliveryNotes;
    }

    public void setIdentifier(com.ixroto.rtmmobile.common.modal.Identifier identifier) {
        Identifier = identifier;
    }

    public void setMerchant(Merchant merchant) {
        Merchant = merchant;
    }

    public void setOriginalAmount(OriginalAmount originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
