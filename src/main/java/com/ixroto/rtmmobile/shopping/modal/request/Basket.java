/*
 * Request-side basket model that Gson turns into JSON. It holds the list of Items and the item
 * count, which is kept as a String, and is sent inside BasketRequest.
 */
package com.ixroto.rtmmobile.shopping.modal.request;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Basket {

    @Expose
    private List<Items> Items;
    @Expose
    private String numberOfItems;

    public List<Items> getItems() {return Items;}

    public String getNumberOfItems() {return numberOfItems;}

    public void setItems(java.util.List<Items> Items) {this.Items = Items;}

    public void setNumberOfItems(String numberOfItems) {this.numberOfItems = numberOfItems;}
}
