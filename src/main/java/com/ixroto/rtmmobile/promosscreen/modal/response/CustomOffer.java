/*
 * Holds one custom offer from the offers JSON: its ID, name, description, amount and thumbnail,
 * plus a DiscountSection and a RuleSection that hold its discount and rule details. Every field
 * except used has @Expose and no @SerializedName, so Gson reads each one from the key with its own
 * name.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

public class CustomOffer {

    /**
     * Kept as text exactly as received; no parsing to a number happens here.
     */
    @Expose
    private String amount;
    @Expose
    private String customOfferID;
    @Expose
    private String description;
    @Expose
    private DiscountSection discountSection;
    @Expose
    private String name;
    @Expose
    private RuleSection ruleSection;
    @Expose
    private String thumbnailURL;
    private int used = 0;

    public String getAmount() {
        return amount;
    }

    public String getCustomOfferID() {
        return customOfferID;
    }

    public String getDescription() {
        return description;
    }

    public DiscountSection getDiscountSection() {
        return discountSection;
    }

    public String getName() {
        return name;
    }

    public RuleSection getRuleSection() {
        return ruleSection;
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

    public void setCustomOfferID(String customOfferID) {
        this.customOfferID = customOfferID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountSection(DiscountSection discountSection) {
        this.discountSection = discountSection;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleSection(RuleSection ruleSection) {
        this.ruleSection = ruleSection;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public void setUsed(int used) {
        this.used = used;
    }

}
