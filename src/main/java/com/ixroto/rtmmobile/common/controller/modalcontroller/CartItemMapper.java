/*
 * Converts product response models into CartItem objects through CartItem's chained setters.
 * toCartItem maps one Product, and toCartItems maps a list of RuleDiscountedProduct, stamping
 * every item with the same discounted flag.
 */
package com.ixroto.rtmmobile.common.controller.modalcontroller;

import com.ixroto.rtmmobile.common.modal.CartItem;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleDiscountedProduct;

import java.util.ArrayList;
import java.util.List;

public class CartItemMapper {
    /**
     * Quantity comes from getUsed and the unique id from the SKU. The thumbnail value is cast to
     * String, which throws ClassCastException if it holds another type, and the discounted flag is
     * not set here.
     */
    public static CartItem toCartItem(Product prod) {
        return new CartItem()
                .setName(prod.getName())
                .setDescription(prod.getDescription())
                .setBrand(prod.getBrand())
                .setQuantity(prod.getUsed())
                .setUniqueId(prod.getSku())
                .setUnitPrice(prod.getPrice())
                .setUrl((String) prod.getThumbnailURL());
    }

    /**
     * Returns a new list in the input order, so an empty input gives an empty list; all items
     * share the discounted value passed in.
     */
    public static List<CartItem> toCartItems(List<RuleDiscountedProduct> prods, boolean discounted) {
        final List<CartItem> list = new ArrayList<>();

        for (RuleDiscountedProduct prod : prods) {
            list.add(new CartItem()
                    .setName(prod.getName())
                    .setDescription(prod.getDescription())
                    .setBrand(prod.getBrand())
                    .setQuantity(prod.getQuantity())
                    .setUniqueId(prod.getSku())
                    .setUnitPrice(prod.getPrice())
                    .setUrl(prod.getImageUrl())
                    .setDiscounted(discounted));
        }

        return list;
    }
}
