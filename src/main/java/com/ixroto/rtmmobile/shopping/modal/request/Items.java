/*
 * One basket line in an order request, which Gson writes from its exposed fields. These are type,
 * description, SKU, quantity, and the original and discounted unit prices as OriginalAmount
 * objects. Setters fill it and getters return the stored values unchanged.
 */
package com.ixroto.rtmmobile.shopping.modal.request;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.response.OriginalAmount;

public class Items {

    @Expose
    private String type;
    @Expose
    private String description;
    /**
     * Quantity is a String here, unlike the Integer quantity of the response Item, so a count of 2
     * is set and sent as the text "2".
     */
    @Expose
    private String quantity;
    @Expose
    private String sku;
    @Expose
    private OriginalAmount originalUnitPrice;
    @Expose
    private OriginalAmount discountedUnitPrice;

    public String getDescription() {
        return description;
    }

    public OriginalAmount getDiscountedUnitPrice() {
        return discountedUnitPrice;
    }

    public OriginalAmount getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountedUnitPrice(OriginalAmount discountedUnitPrice) {
        this.discountedUnitPrice = discountedUnitPrice;
    }

    public void setOriginalUnitPrice(OriginalAmount originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(String type) {
        this.type = type;
    }
}
