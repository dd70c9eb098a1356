/*
 * Product line of a shopping response, which Gson reads from JSON into the @Expose fields, with
 * prices as OriginalAmount. headerType and headerDetails carry no @Expose, so a Gson that honors
 * the annotation skips them and they come only from their setters. This lets one class stand for
 * either a product row or a header row, told apart by comparing headerType with the ItemType
 * constants. getName is the one accessor that changes data: it rewrites slashes in the stored
 * name.
 */
package com.ixroto.rtmmobile.shopping.modal.response;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.response.OriginalAmount;

public class Item {

    @Expose
    private String name;
    @Expose
    private String type;
    @Expose
    private String description;
    @Expose
    private String brand;
    @Expose
    private String imageUrl;
    @Expose
    private Integer quantity;
    @Expose
    private String productGroup;
    @Expose
    private String sku;
    @Expose
    private OriginalAmount originalUnitPrice;
    @Expose
    private OriginalAmount discountedUnitPrice;
    @Expose
    private OriginalAmount discountedTotal;
    @Expose
    private Boolean couponFromBundle;
    @Expose
    private Boolean productFromBundle;
    /**
     * This is a primitive, so it reads false when the JSON omits it. Gson matches the key
     * "isDiscounted" by field name, while the accessors are isDiscounted and setDiscounted.
     */
    @Expose
    private boolean isDiscounted;
    /**
     * headerType defaults to 0, which equals ItemType.HEADER_ITEM, so an item parsed from JSON
     * counts as a header until setHeaderType(ItemType.NORMAL_ITEM) is called.
     */
    private int headerType;
    private String[] headerDetails;


    public String getDescription() {
        return description;
    }

    public OriginalAmount getDiscountedTotal() {
        return discountedTotal;
    }

    public OriginalAmount getDiscountedUnitPrice() {
        return discountedUnitPrice;
    }

    public OriginalAmount getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getName() {

        // Each "/" becomes a line break and the result is written back into the field. For
        // example, "Rice/5kg" returns "Rice", a newline, then "5kg". Later calls find no slash and
        // return the same text, and the field itself now holds the newline form.
        if (name != null) {
            name = name.replaceAll("\\/", "\n");
        }
        return name;

    }


    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isDiscounted() {
        return isDiscounted;
    }

    public void setDiscounted(boolean discounted) {
        isDiscounted = discounted;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCouponFromBundle(Boolean couponFromBundle) {
        this.couponFromBundle = couponFromBundle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountedTotal(OriginalAmount discountedTotal) {
        this.discountedTotal = discountedTotal;
    }

    public void setDiscountedUnitPrice(OriginalAmount discountedUnitPrice) {
        this.discountedUnitPrice = discountedUnitPrice;
    }

    public void setOriginalUnitPrice(OriginalAmount originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    public void setProductFromBundle(Boolean productFromBundle) {
        this.productFromBundle = productFromBundle;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getCouponFromBundle() {
        return couponFromBundle;
    }

    public Boolean getProductFromBundle() {
        return productFromBundle;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public String[] getHeaderDetails() {
        return headerDetails;
    }

    public void setHeaderDetails(String[] headerDetails) {
        this.headerDetails = headerDetails;
    }

    /**
     * Holds the two values compared against headerType: 1 for a product row and 0 for a header
     * row.
     */
    public class ItemType {
        public static final int NORMAL_ITEM = 1;
        public static final int HEADER_ITEM = 0;
    }

}
