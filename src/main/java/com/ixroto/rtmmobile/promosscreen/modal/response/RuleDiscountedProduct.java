/*
 * Mutable Gson model of a product named by an offer's rule. Besides parsing, the assortment
 * fragment builds these from a chosen Product, copying name, SKU, prices, image, description and
 * brand, and setting the chosen count as the quantity.
 */
package com.ixroto.rtmmobile.promosscreen.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product that an offer's rule or discount section names, with the quantity the offer counts.
 */
public class RuleDiscountedProduct {

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The key the assortment fragment uses to match these to its products and quantities.
     */
    @Expose
    @SerializedName("sku")
    private String sku;

    /**
     * Prices stay text as received; nothing here converts or compares them.
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("rrpCasePrice")
    private String rrpCasePrice;

    /**
     * With and without GST are separate fields; neither is computed from the other here.
     */
    @Expose
    @SerializedName("rcpCasePriceWGST")
    private String rcpCasePriceWGST;

    @Expose
    @SerializedName("rcpCasePriceWOGST")
    private String rcpCasePriceWOGST;

    /**
     * The assortment fragment fills this from Product's large image URL.
     */
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("brand")
    private String brand;

    /**
     * A primitive int, so an answer without quantity leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRrpCasePrice() {
        return rrpCasePrice;
    }

    public void setRrpCasePrice(String rrpCasePrice) {
        this.rrpCasePrice = rrpCasePrice;
    }

    public String getRcpCasePriceWGST() {
        return rcpCasePriceWGST;
    }

    public void setRcpCasePriceWGST(String rcpCasePriceWGST) {
        this.rcpCasePriceWGST = rcpCasePriceWGST;
    }

    public String getRcpCasePriceWOGST() {
        return rcpCasePriceWOGST;
    }

    public void setRcpCasePriceWOGST(String rcpCasePriceWOGST) {
        this.rcpCasePriceWOGST = rcpCasePriceWOGST;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
