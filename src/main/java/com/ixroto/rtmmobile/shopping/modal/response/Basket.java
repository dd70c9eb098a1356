package com.ixroto.rtmmobile.shopping.modal.response;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The items of a placed order as the basket answer carries them; the JSON key is "Items".
 */
public class Basket {

    @Expose
    private List<Item> Items;

    public List<Item> getItems() {return Items;}

}
