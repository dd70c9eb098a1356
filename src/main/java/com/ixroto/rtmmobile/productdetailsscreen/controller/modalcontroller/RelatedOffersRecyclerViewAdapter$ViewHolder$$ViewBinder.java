/*
 * Binds the four views of one related-offer row into the fields of a
 * RelatedOffersRecyclerViewAdapter.ViewHolder and hands back an Unbinder that nulls them again.
 * bind looks up each required view by id through the Finder, casts it to the field's type and
 * assigns it. The returned Unbinder keeps the holder until the first unbind call clears its
 * fields, and any later call throws.
 */
package com.ixroto.rtmmobile.productdetailsscreen.controller.modalcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

/**
 * View binder for RelatedOffersRecyclerViewAdapter.
 */
public class RelatedOffersRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends RelatedOffersRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {

    /**
     * Looks up each view with findRequiredView, then casts it with castView; the quoted field
     * description is what names the field in the error ButterKnife raises when the id is missing
     * from the row layout or the view has the wrong type.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any view is assigned and only holds the target, so it can
        // be returned after all four fields are set.
        RelatedOffersViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.promo_item_image_view, "field 'mPromoItemImageView'");
        target.mPromoItemImageView = finder.castView(view, R.id.promo_item_image_view, "field 'mPromoItemImageView'");
        view = finder.findRequiredView(source, R.id.promo_item_description_text_view, "field 'mPromoItemDescriptionTextView'");
        target.mPromoItemDescriptionTextView = finder.castView(view, R.id.promo_item_description_text_view, "field 'mPromoItemDescriptionTextView'");
        view = finder.findRequiredView(source, R.id.promo_item_price_text_view, "field 'mPromoItemPriceTextView'");
        target.mPromoItemPriceTextView = finder.castView(view, R.id.promo_item_price_text_view, "field 'mPromoItemPriceTextView'");
        view = finder.findRequiredView(source, R.id.promo_item_savings_amount_text_view, "field 'mPromoItemSavingsAmountTextView'");
        target.mPromoItemSavingsAmountTextView = finder.castView(view, R.id.promo_item_savings_amount_text_view, "field 'mPromoItemSavingsAmountTextView'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own Unbinder subtype, for example one that clears
     * extra fields.
     */
    protected RelatedOffersViewHolderUnbinder<T> createUnbinder(T target) {
        return new RelatedOffersViewHolderUnbinder<T>(target);
    }

    /**
     * Unbinder class for this view holder.
     */
    protected static class RelatedOffersViewHolderUnbinder<T extends RelatedOffersRecyclerViewAdapter.ViewHolder> implements Unbinder {

        /**
         * Non-null while the bindings are live; set to null after the first unbind, which marks
         * the bindings as cleared.
         */
        private T target;

        protected RelatedOffersViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            target = null;
        }

        /**
         * Must null exactly the fields bind assigns; a view added to bind needs a matching line
         * here or it stays referenced after unbinding.
         */
        protected void clearFields(T target) {
            target.mPromoItemImageView = null;
            target.mPromoItemDescriptionTextView = null;
            target.mPromoItemPriceTextView = null;
            target.mPromoItemSavingsAmountTextView = null;
        }
    }
}
