/*
 * Fills the four public view fields of IncludedOfferView from a layout by resource id and returns
 * an unbinder that can clear them again. Each lookup uses findRequiredView, so a missing or
 * wrongly typed view stops the bind with an error naming the field. unbind nulls the four fields
 * once and throws on a repeat call.
 */
package com.ixroto.rtmmobile.promodetailscreen;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class IncludedOfferView$$ViewBinder<T extends IncludedOfferView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        IncludedOfferViewUnbinder<T> unbinder = createUnbinder(target);
        target.mNormalProductImv = finder.castView(finder.findRequiredView(source, R.id.product_common_list_item_image_view, "field 'mNormalProductImv'"), R.id.product_common_list_item_image_view, "field 'mNormalProductImv'");
        target.mProductNameTextView = finder.castView(finder.findRequiredView(source, R.id.product_common_list_item_name_text_view, "field 'mProductNameTextView'"), R.id.product_common_list_item_name_text_view, "field 'mProductNameTextView'");
        target.mProductDescTextView = finder.castView(finder.findRequiredView(source, R.id.product_common_list_item_description_text_view, "field 'mProductDescTextView'"), R.id.product_common_list_item_description_text_view, "field 'mProductDescTextView'");
        target.mProductNumberOfOffersTextView = finder.castView(finder.findRequiredView(source, R.id.product_common_list_number_of_offers_text_view, "field 'mProductNumberOfOffersTextView'"), R.id.product_common_list_number_of_offers_text_view, "field 'mProductNumberOfOffersTextView'");
        return unbinder;
    }

    /**
     * A subclass may override this to return an unbinder whose clearFields covers more fields.
     */
    protected IncludedOfferViewUnbinder<T> createUnbinder(T target) {
        return new IncludedOfferViewUnbinder<>(target);
    }

    protected static class IncludedOfferViewUnbinder<T extends IncludedOfferView> implements Unbinder {
        private T target;

        protected IncludedOfferViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after clearing, which is how a second unbind is detected.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Keep in step with bind: every field set there is nulled here.
         */
        protected void clearFields(T target) {
            target.mNormalProductImv = null;
            target.mProductNameTextView = null;
            target.mProductDescTextView = null;
            target.mProductNumberOfOffersTextView = null;
        }
    }
}
