/*
 * Describes the discount side of a custom offer: whether it can be customised, the category and
 * quantity for that, the discounted products and a list of rule values. Its shape matches
 * RuleSection except that the product list is discountProducts. When a key is missing, Gson leaves
 * the primitive fields at false and 0 and the lists at null.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class DiscountSection {


    @Expose
    private boolean customizable;

    @Expose
    private String customizableCategory;

    /**
     * A primitive int, so a missing key reads as 0 and cannot be told apart from an explicit 0.
     */
    @Expose
    private int customizableQuantity;

    @Expose
    private List<RuleDiscountedProduct> discountProducts;

    @Expose
    private List<String> ruleValues;

    public String getCustomizableCategory() {
        return customizableCategory;
    }

    public int getCustomizableQuantity() {
        return customizableQuantity;
    }

    public List<RuleDiscountedProduct> getDiscountProducts() {
        return discountProducts;
    }

    public List<String> getRuleValues() {
        return ruleValues;
    }

    public boolean isCustomizable() {
        return customizable;
    }

    public void setCustomizable(boolean customizable) {
        this.customizable = customizable;
    }

    public void setCustomizableCategory(String customizableCategory) {
        this.customizableCategory = customizableCategory;
    }

    public void setCustomizableQuantity(int customizableQuantity) {
        this.customizableQuantity = customizableQuantity;
    }

    public void setDiscountProducts(List<RuleDiscountedProduct> discountProducts) {
        this.discountProducts = discountProducts;
    }

    public void setRuleValues(List<String> ruleValues) {
        this.ruleValues = ruleValues;
    }

}
