/*
 * Gson model whose field is named Items because, without @SerializedName, the field name itself is
 * the JSON key.
 */
package com.ixroto.rtmmobile.common.modal;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The items of an order as the order details answer carries them; the JSON key is "Items".
 */
public class Basket {

    @Expose
    private List<Item> Items;

    public List<Item> getItems() {return Items;}

}
