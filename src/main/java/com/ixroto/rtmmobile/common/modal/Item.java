/*
 * Gson-mapped line item from a server response, where only @Expose fields take part when Gson is
 * told to honor that annotation. The two unexposed fields, headerType and headerDetails, let the
 * same type also stand for a list header row, told apart by the ItemType constants. Prices arrive
 * as OriginalAmount objects. Quantity and the bundle flags are boxed, so they stay null when the
 * JSON lacks them.
 */
package com.ixroto.rtmmobile.common.modal;

import com.google.gson.annotations.Expose;
import com.ixroto.rtmmobile.common.modal.response.OriginalAmount;

public class Item {

    @Expose
    private Boolean couponFromBundle;
    @Expose
    private String description;
    @Expose
    private OriginalAmount discountedTotal;
    @Expose
    private OriginalAmount discountedUnitPrice;
    @Expose
    private String imageUrl;
    @Expose
    private String name;
    @Expose
    private OriginalAmount originalUnitPrice;
    @Expose
    private Boolean productFromBundle;
    @Expose
    private String productGroup;
    @Expose
    private Integer quantity;
    @Expose
    private String sku;
    @Expose
    private String type;

    /**
     * Not exposed, so Gson never fills it; it stays 0, which equals ItemType.HEADER_ITEM, until
     * setHeaderType is called.
     */
    private int headerType;

    /**
     * Text for a header row, null until set; the getter returns this same array, so changes to it
     * by a caller show up here.
     */
    private String [] headerDetails;

    /**
     * Allowed values for headerType.
     */
    public class ItemType{
        public static final int HEADER_ITEM = 0x0;
        public static final int NORMAL_ITEM = 0x1;
    }

    public Boolean getCouponFromBundle() {
        return couponFromBundle;
    }

    public void setCouponFromBundle(Boolean couponFromBundle) {
        this.couponFromBundle = couponFromBundle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String[] getHeaderDetails() {
        return headerDetails;
    }

    public void setHeaderDetails(String[] headerDetails) {
        this.headerDetails = headerDetails;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    /**
     * Primitive, so a response without this field leaves it false rather than null.
     */
    @Expose
    private boolean isDiscounted;

    public OriginalAmount getDiscountedTotal() {
        return discountedTotal;
    }

    public OriginalAmount getDiscountedUnitPrice() {
        return discountedUnitPrice;
    }

    public boolean isDiscounted() {
        return isDiscounted;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        // The regex "\\/" matches a literal slash. Each slash becomes a line break and the result
        // is written back into the field, so the change persists: "Shirt/Blue" reads "Shirt\nBlue"
        // now and on every later call. Calling it again changes nothing further.
        if(name != null) {
            name = name.replaceAll("\\/", "\n");
        }
        return name;
    }

    public OriginalAmount getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    public Boolean getProductFromBundle() {
        return productFromBundle;
    }

    public String getProductGroup() {
        return productGroup;
    }

    /**
     * May be null when the JSON omits it, and unboxing null into an int throws
     * NullPointerException.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public void setDiscountedTotal(OriginalAmount discountedTotal) {
        this.discountedTotal = discountedTotal;
    }

    public void setDiscountedUnitPrice(OriginalAmount discountedUnitPrice) {
        this.discountedUnitPrice = discountedUnitPrice;
    }

    public void setDiscounted(boolean discounted) {
        isDiscounted = discounted;
    }

    public String getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(String type) {
        this.type = type;
    }
}
