/*
 * Binds the image, description, price and savings views of a promo list ViewHolder by resource id
 * and hands back an unbinder that nulls them. bind needs all four views to be present and
 * castable. unbind clears the fields and then its own target reference, so it can run only once.
 */
package com.ixroto.rtmmobile.promosscreen.controller.modalcontroller;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class PromosListRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends PromosListRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target so that it can later clear exactly the fields set below.
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mPromoItemImageView = finder.castView(finder.findRequiredView(source, R.id.promo_item_image_view, "field 'mPromoItemImageView'"), R.id.promo_item_image_view, "field 'mPromoItemImageView'");
        target.mPromoItemDescriptionTextView = finder.castView(finder.findRequiredView(source, R.id.promo_item_description_text_view, "field 'mPromoItemDescriptionTextView'"), R.id.promo_item_description_text_view, "field 'mPromoItemDescriptionTextView'");
        // The price view is bound for every row, even though the adapter fills it only for bundle
        // items.
        target.mPromoItemPriceTextView = finder.castView(finder.findRequiredView(source, R.id.promo_item_price_text_view, "field 'mPromoItemPriceTextView'"), R.id.promo_item_price_text_view, "field 'mPromoItemPriceTextView'");
        target.mPromoItemSavingsAmountTextView = finder.castView(finder.findRequiredView(source, R.id.promo_item_savings_amount_text_view, "field 'mPromoItemSavingsAmountTextView'"), R.id.promo_item_savings_amount_text_view, "field 'mPromoItemSavingsAmountTextView'");
        return unbinder;
    }

    /**
     * Overridable hook for binders of ViewHolder subclasses.
     */
    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    protected static class ViewHolderUnbinder<T extends PromosListRecyclerViewAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws because the first one set target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Lists the same four fields that bind sets.
         */
        protected void clearFields(T target) {
            target.mPromoItemImageView = null;
            target.mPromoItemDescriptionTextView = null;
            target.mPromoItemPriceTextView = null;
            target.mPromoItemSavingsAmountTextView = null;
        }
    }
}
