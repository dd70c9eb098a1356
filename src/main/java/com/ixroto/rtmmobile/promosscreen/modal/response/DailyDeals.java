/*
 * Holds one daily deal from the offers JSON: name, description, amount, discount amount, bundle
 * ID, thumbnail, and two lists of RuleDiscountedProduct for the rule side and the discount side.
 * Offer keeps these in its DailyDeals list. Apart from used, every field has @Expose and takes its
 * value from the JSON key with the same name. Lists stay null when the JSON has no such key.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DailyDeals {

    @Expose
    private String amount;
    @Expose
    private String description;
    @Expose
    private String discountAmount;
    /**
     * Same element type as ruleProducts; this list holds the discounted side of the deal.
     */
    @Expose
    private List<RuleDiscountedProduct> discountProducts;
    @Expose
    private String name;
    @Expose
    private String productBundleID;
    /**
     * The rule side of the deal; it pairs with discountProducts.
     */
    @Expose
    private List<RuleDiscountedProduct> ruleProducts;
    @Expose
    private String thumbnailURL;
    private int used = -1;
    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public List<RuleDiscountedProduct> getDiscountProducts() {
        return discountProducts;
    }

    public String getName() {
        return name;
    }

    public String getProductBundleID() {
        return productBundleID;
    }

    public List<RuleDiscountedProduct> getRuleProducts() {
        return ruleProducts;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public int getUsed() {
        return used;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountProducts(List<RuleDiscountedProduct> discountProducts) {
        this.discountProducts = discountProducts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductBundleID(String productBundleID) {
        this.productBundleID = productBundleID;
    }

    public void setRuleProducts(List<RuleDiscountedProduct> ruleProducts) {
        this.ruleProducts = ruleProducts;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public void setUsed(int used) {
        this.used = used;
    }

}
