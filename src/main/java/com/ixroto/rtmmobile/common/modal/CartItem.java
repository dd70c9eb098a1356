/*
 * Mutable holder for one cart entry's display values: brand, description, name, quantity, a unit
 * price kept as text, a URL, a unique id and a discount flag. Every setter returns the same
 * instance, so a call such as new CartItem().setName(n).setQuantity(2) builds an item in one
 * chain.
 */
package com.ixroto.rtmmobile.common.modal;

public class CartItem {
    public boolean isDiscounted(){
        return this.isDiscounted;
    }
    public CartItem setDiscounted(boolean isDiscounted) {
        this.isDiscounted = isDiscounted;
        return this;
    }

    private boolean isDiscounted;

    public String getBrand() {
        return mBrand;
    }

    private String  mBrand;
    public CartItem setBrand(String brand) {
        mBrand = brand;
        return this;
    }




    public String getDescription() {
        return mDescription;
    }

    private String  mDescription;
    public CartItem setDescription(String description) {
        mDescription = description;
        return this;
    }

    public String getName() {
        return mName;
    }

    private String  mName;
    public CartItem setName(String name) {
        mName = name;
        return this;
    }

    public int getQuantity() {
        return mQuantity;
    }

    /**
     * Defaults to 0 until setQuantity is called, and no range is checked, so zero or negative
     * counts are stored as given.
     */
    private int     mQuantity;
    public CartItem setQuantity(int quantity) {
        mQuantity = quantity;
        return this;
    }

    public String getUnitPrice() {
        return mUnitPrice;
    }

    /**
     * The price is text, so this class does no arithmetic on it and returns exactly the string
     * that was set.
     */
    private String  mUnitPrice;
    public CartItem setUnitPrice(String unitPrice) {
        mUnitPrice = unitPrice;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    private String  mUrl;
    public CartItem setUrl(String url) {
        mUrl = url;
        return this;
    }

    private String  mUniqueId;
    public CartItem setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
        return this;
    }


}
