/*
 * Connects the six view fields of the assortment-offer product row holder to views in an inflated
 * row, and can clear them again later. bind looks up each view by its resource id with
 * findRequiredView, casts it to the field's type and stores it on the target. It then returns an
 * unbinder that holds the same target. Calling unbind on that unbinder sets all six fields back to
 * null and drops its reference, so a second unbind call fails.
 */
package com.ixroto.rtmmobile.promodetailscreen;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class AddProductAssortmentOfferProductListAdapter$ProductViewHolder$$ViewBinder<T extends AddProductAssortmentOfferProductListAdapter.ProductViewHolder> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup but is returned only after all six views are
        // found. The quoted field name passed with each id is the description ButterKnife puts in
        // its error if a view is missing or cannot be cast.
        ProductViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mAssortmentProductImv = finder.castView(finder.findRequiredView(source, R.id.add_product_assortment_offer_common_list_item_image_view, "field 'mAssortmentProductImv'"), R.id.add_product_assortment_offer_common_list_item_image_view, "field 'mAssortmentProductImv'");
        target.mAssortmentProductTitleTxv = finder.castView(finder.findRequiredView(source, R.id.add_product_assortment_offer_common_list_item_name_text_view, "field 'mAssortmentProductTitleTxv'"), R.id.add_product_assortment_offer_common_list_item_name_text_view, "field 'mAssortmentProductTitleTxv'");
        target.mAssortmentProductDescTxv = finder.castView(finder.findRequiredView(source, R.id.add_product_assortment_offer_common_list_item_description_text_view, "field 'mAssortmentProductDescTxv'"), R.id.add_product_assortment_offer_common_list_item_description_text_view, "field 'mAssortmentProductDescTxv'");
        target.mAssortmentProductQtyDecrementImv = finder.castView(finder.findRequiredView(source, R.id.add_product_assortment_offer_decrement_qty, "field 'mAssortmentProductQtyDecrementImv'"), R.id.add_product_assortment_offer_decrement_qty, "field 'mAssortmentProductQtyDecrementImv'");
        target.mAssortmentProductQtyIncrementImv = finder.castView(finder.findRequiredView(source, R.id.add_product_assortment_offer_increment_qty, "field 'mAssortmentProductQtyIncrementImv'"), R.id.add_product_assortment_offer_increment_qty, "field 'mAssortmentProductQtyIncrementImv'");
        target.mAssortmentProductQtyTxv = finder.castView(finder.findRequiredView(source, R.id.add_product_assortment_offer_enter_qty_txv, "field 'mAssortmentProductQtyTxv'"), R.id.add_product_assortment_offer_enter_qty_txv, "field 'mAssortmentProductQtyTxv'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own unbinder subclass, for example one
     * whose clearFields also nulls extra fields.
     */
    protected ProductViewHolderUnbinder<T> createUnbinder(T target) {
        return new ProductViewHolderUnbinder<>(target);
    }

    protected static class ProductViewHolderUnbinder<T extends AddProductAssortmentOfferProductListAdapter.ProductViewHolder> implements Unbinder {
        private T target;

        protected ProductViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so unbinding twice throws
            // instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Must null the same six fields that bind sets, so the holder keeps no view references
         * after unbind.
         */
        protected void clearFields(T target) {
            target.mAssortmentProductImv = null;
            target.mAssortmentProductTitleTxv = null;
            target.mAssortmentProductDescTxv = null;
            target.mAssortmentProductQtyDecrementImv = null;
            target.mAssortmentProductQtyIncrementImv = null;
            target.mAssortmentProductQtyTxv = null;
        }
    }
}
