/*
 * Holds one product bundle from the offers JSON: amounts, points data, flags, the bundle ID, and
 * rule and discount lists of both RuleDiscountedProduct and RuleCustomProduct. Offer keeps these
 * in its ProductBundles list. Gson fills the @Expose fields by field name. used and
 * mCartLevelBundleId are local state that only the setters change. getName and getDescription
 * rewrite their field the first time they are read, so a bundle serialised after those calls holds
 * the rewritten text.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ProductBundle {

    @Expose
    private String amount;
    @Expose
    private String amountWOTax;
    @Expose
    private boolean basketOff;
    @Expose
    private String description;
    @Expose
    private String discountAmount;
    /**
     * Custom-product entries for the discount side; each one adds up the quantities chosen for it.
     */
    @Expose
    private List<RuleCustomProduct> discountCustomProducts;
    /**
     * Fixed products on the discount side, the counterpart of ruleProducts.
     */
    @Expose
    private List<RuleDiscountedProduct> discountProducts;
    @Expose
    private String loyaltyPoints;
    @Expose
    private boolean multiIssueToConsumer;
    @Expose
    private String name;
    @Expose
    private String pointsExpiryDateTime;
    @Expose
    private String productBundleID;
    @Expose
    private String redeemPoints;
    /**
     * Custom-product entries for the rule side, the counterpart of discountCustomProducts.
     */
    @Expose
    private List<RuleCustomProduct> ruleCustomProducts;
    @Expose
    private List<RuleDiscountedProduct> ruleProducts;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a string becomes a String, a number
     * a Double, an object a map and an array a list. Callers must check the type before they use
     * it.
     */
    @Expose
    private Object thumbnailURL;
    private int used = -1;
    private long mCartLevelBundleId = 0;

    public String getAmount() {
        return amount;
    }

    public String getAmountWOTax() {
        return amountWOTax;
    }

    public long getCartLevelBundleId() {
        return mCartLevelBundleId;
    }

    /**
     * TextUtils.isEmpty skips both null and "". Every "/" becomes a line break, for example "Buy
     * 2/Get 1" turns into "Buy 2" and "Get 1" on two lines. The result is written back to the
     * field. Later calls change nothing more because no slash is left.
     */
    public String getDescription() {
        if (!TextUtils.isEmpty(description)) {
            // The regex "\\/" is an escaped slash and matches one literal "/".
            description = description.replaceAll("\\/", "\n");
        }
        return description;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public List<RuleCustomProduct> getDiscountCustomProducts() {
        return discountCustomProducts;
    }

    public List<RuleDiscountedProduct> getDiscountProducts() {
        return discountProducts;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    /**
     * Only null is skipped here; on "" replaceAll gives back "". Like getDescription, it stores
     * the replaced text, so the field itself changes.
     */
    public String getName() {
        if (name != null) {
            name = name.replaceAll("\\/", "\n");
        }
        return name;
    }

    public String getPointsExpiryDateTime() {
        return pointsExpiryDateTime;
    }

    public String getProductBundleID() {
        return productBundleID;
    }

    public String getRedeemPoints() {
        return redeemPoints;
    }

    public List<RuleCustomProduct> getRuleCustomProducts() {
        return ruleCustomProducts;
    }

    public List<RuleDiscountedProduct> getRuleProducts() {
        return ruleProducts;
    }

    public Object getThumbnailURL() {
        return thumbnailURL;
    }

    public int getUsed() {
        return used;
    }

    public boolean isBasketOff() {
        return basketOff;
    }

    public boolean isMultiIssueToConsumer() {
        return multiIssueToConsumer;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountWOTax(String amountWOTax) {
        this.amountWOTax = amountWOTax;
    }

    public void setBasketOff(boolean basketOff) {
        this.basketOff = basketOff;
    }

    public void setCartLevelBundleId(long mCartLevelBundleId) {
        this.mCartLevelBundleId = mCartLevelBundleId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Returns this so it can be chained with setRuleCustomProducts.
     */
    public ProductBundle setDiscountCustomProducts(List<RuleCustomProduct> discountCustomProducts) {
        this.discountCustomProducts = discountCustomProducts;
        return this;
    }

    public void setDiscountProducts(List<RuleDiscountedProduct> discountProducts) {
        this.discountProducts = discountProducts;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setMultiIssueToConsumer(boolean multiIssueToConsumer) {
        this.multiIssueToConsumer = multiIssueToConsumer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsExpiryDateTime(String pointsExpiryDateTime) {
        this.pointsExpiryDateTime = pointsExpiryDateTime;
    }

    public void setProductBundleID(String productBundleID) {
        this.productBundleID = productBundleID;
    }

    public void setRedeemPoints(String redeemPoints) {
        this.redeemPoints = redeemPoints;
    }

    public ProductBundle setRuleCustomProducts(List<RuleCustomProduct> ruleCustomProducts) {
        this.ruleCustomProducts = ruleCustomProducts;
        return this;
    }

    public void setRuleProducts(List<RuleDiscountedProduct> ruleProducts) {
        this.ruleProducts = ruleProducts;
    }

    public void setThumbnailURL(Object thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public void setUsed(int used) {
        this.used = used;
    }

}
