/*
 * Holds one related offer as read from JSON by Gson. Each of the eight fields is filled from the
 * key named in its @SerializedName, and @Expose marks it for reading and writing when Gson is set
 * to honour that annotation. Every value, amounts included, is kept as a String, so callers parse
 * numbers themselves. Any key missing from the payload leaves its field null. The class has no
 * logic beyond getters and setters that read and replace the fields.
 */
package com.ixroto.rtmmobile.productdetailsscreen.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedOffers {
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * Stored exactly as received; nothing here checks that a coupon code is present or non-empty.
     */
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Kept separate from amount; nothing in this class computes one from the other or checks that
     * they agree.
     */
    @Expose
    @SerializedName("discountAmount")
    private String discountAmount;
    /**
     * The large and small image links are independent, so either one can be null while the other
     * is set.
     */
    @Expose
    @SerializedName("imageURLLarge")
    private String imageURLLarge;
    @Expose
    @SerializedName("imageURLSmall")
    private String imageURLSmall;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Gson fills this field from the key named in the annotation, not from the field name, so
     * changing the annotation string is what would stop it from being filled.
     */
    @Expose
    @SerializedName("productBundleID")
    private String productBundleID;

    /**
     * 
     * @return
     *     The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The couponCode
     */
    public String getCouponCode() {
        return couponCode;
    }

    /**
     * 
     * @param couponCode
     *     The couponCode
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The discountAmount
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * 
     * @param discountAmount
     *     The discountAmount
     */
    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * 
     * @return
     *     The imageURLLarge
     */
    public String getImageURLLarge() {
        return imageURLLarge;
    }

    /**
     * 
     * @param imageURLLarge
     *     The imageURLLarge
     */
    public void setImageURLLarge(String imageURLLarge) {
        this.imageURLLarge = imageURLLarge;
    }

    /**
     * 
     * @return
     *     The imageURLSmall
     */
    public String getImageURLSmall() {
        return imageURLSmall;
    }

    /**
     * 
     * @param imageURLSmall
     *     The imageURLSmall
     */
    public void setImageURLSmall(String imageURLSmall) {
        this.imageURLSmall = imageURLSmall;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The productBundleID
     */
    public String getProductBundleID() {
        return productBundleID;
    }

    /**
     * 
     * @param productBundleID
     *     The productBundleID
     */
    public void setProductBundleID(String productBundleID) {
        this.productBundleID = productBundleID;
    }
}
