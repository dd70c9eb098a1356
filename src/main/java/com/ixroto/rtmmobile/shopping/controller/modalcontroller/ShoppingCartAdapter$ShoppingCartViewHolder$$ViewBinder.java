/*
 * Binds the views of one shopping-cart row to the view holder's fields by resource id, and sends
 * taps on the remove icon to the holder's onClick. bind finds each required view through the
 * Finder, casts it to the field's type and stores it on the target. It returns an unbinder that
 * keeps the target and the remove view. unbind can run once: it detaches the click listener and
 * nulls every bound field, and a second call throws.
 */
package com.ixroto.rtmmobile.shopping.controller.modalcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class ShoppingCartAdapter$ShoppingCartViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ShoppingCartViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup so that it can record the remove view as soon as
        // that view is found.
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.item_product_cart_remove_imv, "field 'mProductRemovalImv' and method 'onClick'");
        target.mProductRemovalImv = finder.castView(view, R.id.item_product_cart_remove_imv, "field 'mProductRemovalImv'");
        unbinder.removalView = view;
        // The debouncing listener merges rapid repeated taps into one call to the holder's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.item_product_offer_bundle_desc_parent_ll, "field 'mOfferHeaderLayout'");
        target.mOfferHeaderLayout = finder.castView(view, R.id.item_product_offer_bundle_desc_parent_ll, "field 'mOfferHeaderLayout'");
        view = finder.findRequiredView(source, R.id.item_order_detail_special_offer_title_text_view, "field 'mOfferTitleTextView'");
        target.mOfferTitleTextView = finder.castView(view, R.id.item_order_detail_special_offer_title_text_view, "field 'mOfferTitleTextView'");
        view = finder.findRequiredView(source, R.id.item_order_detail_special_offer_desc_text_view, "field 'mOfferDescriptionTextView'");
        target.mOfferDescriptionTextView = finder.castView(view, R.id.item_order_detail_special_offer_desc_text_view, "field 'mOfferDescriptionTextView'");
        view = finder.findRequiredView(source, R.id.item_product_offer_bundle_normal_products_parent_ll, "field 'mOffersNormalProductContainerLayout'");
        target.mOffersNormalProductContainerLayout = finder.castView(view, R.id.item_product_offer_bundle_normal_products_parent_ll, "field 'mOffersNormalProductContainerLayout'");
        view = finder.findRequiredView(source, R.id.product_common_list_item_root_relative_layout, "field 'mNormalProductRootLayout'");
        target.mNormalProductRootLayout = finder.castView(view, R.id.product_common_list_item_root_relative_layout, "field 'mNormalProductRootLayout'");
        return unbinder;
    }

    /**
     * Factory hook: a subclass can return an unbinder that clears more bindings.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<T>(target);
    }

    protected static class ViewHolderUnbinder<T extends ShoppingCartAdapter.ShoppingCartViewHolder> implements Unbinder {
        private T target;

        /**
         * This is the only view kept, because it is the only one given a listener that must be
         * detached.
         */
        View removalView;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once target has been nulled, a repeat unbind throws instead of clearing the fields
            // again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearBindings(target);
            this.target = null;
        }

        /**
         * The listener is removed before the fields are nulled. removalView itself stays referenced
         * by this unbinder.
         */
        protected void clearBindings(T target) {
            removalView.setOnClickListener(null);
            target.mProductRemovalImv = null;
            target.mOfferHeaderLayout = null;
            target.mOfferTitleTextView = null;
            target.mOfferDescriptionTextView = null;
            target.mOffersNormalProductContainerLayout = null;
            target.mNormalProductRootLayout = null;
        }
    }
}
