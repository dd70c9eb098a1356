/*
 * Describes the rule side of a custom offer: whether it can be customised, the category and
 * quantity for that, the rule products and a list of rule values. Its shape matches
 * DiscountSection except that the product list is ruleProducts. When a key is missing, Gson leaves
 * the primitives at false and 0 and the lists at null.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;

import java.util.List;

public class RuleSection {

    @Expose
    private boolean customizable;

    @Expose
    private String customizableCategory;

    /**
     * A primitive int, so an absent key reads as 0.
     */
    @Expose
    private int customizableQuantity;

    @Expose
    private List<RuleDiscountedProduct> ruleProducts;

    @Expose
    private List<String> ruleValues;

    public String getCustomizableCategory() {
        return customizableCategory;
    }

    public int getCustomizableQuantity() {
        return customizableQuantity;
    }

    public List<RuleDiscountedProduct> getRuleProducts() {
        return ruleProducts;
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

    public void setRuleProducts(List<RuleDiscountedProduct> ruleProducts) {
        this.ruleProducts = ruleProducts;
    }

    public void setRuleValues(List<String> ruleValues) {
        this.ruleValues = ruleValues;
    }

}
