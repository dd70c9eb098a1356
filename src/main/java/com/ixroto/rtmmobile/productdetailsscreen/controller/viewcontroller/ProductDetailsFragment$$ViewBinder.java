/*
 * Binds the twelve views of ProductDetailsFragment to its fields and routes clicks on the
 * add-to-cart button to the fragment's onClick. bind looks up each required view by id, casts it
 * and assigns it. For the button it also installs a DebouncingOnClickListener and records the
 * button view on the Unbinder. The Unbinder can be used once: unbind nulls every field the binder
 * set and removes that click listener, and any later call throws.
 */
package com.ixroto.rtmmobile.productdetailsscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

/**
 * View binder for ProductDetailsFragment.
 */
public class ProductDetailsFragment$$ViewBinder<T extends ProductDetailsFragment> implements ViewBinder<T> {

    /**
     * Fields are bound in layout order through findRequiredView and castView; a missing or wrongly
     * typed view makes ButterKnife throw with the quoted description, before the remaining fields
     * are bound.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so the add-to-cart view can be stored on it while binding proceeds.
        ProductDetailsFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.product_detail_image_view, "field 'mProductDetailImageView'");
        target.mProductDetailImageView = finder.castView(view, R.id.product_detail_image_view, "field 'mProductDetailImageView'");
        view = finder.findRequiredView(source, R.id.product_detail_name_text_view, "field 'mProductDetailNameTextView'");
        target.mProductDetailNameTextView = finder.castView(view, R.id.product_detail_name_text_view, "field 'mProductDetailNameTextView'");
        view = finder.findRequiredView(source, R.id.product_detail_product_description_text_view, "field 'mProductDetailProductDescriptionTextView'");
        target.mProductDetailProductDescriptionTextView = finder.castView(view, R.id.product_detail_product_description_text_view, "field 'mProductDetailProductDescriptionTextView'");
        view = finder.findRequiredView(source, R.id.product_detail_amount_text_view, "field 'mProductDetailAmountTextView'");
        target.mProductDetailAmountTextView = finder.castView(view, R.id.product_detail_amount_text_view, "field 'mProductDetailAmountTextView'");
        view = finder.findRequiredView(source, R.id.product_detail_available_offers_text_view, "field 'mProductDetailAvailableOffersTextView'");
        target.mProductDetailAvailableOffersTextView = finder.castView(view, R.id.product_detail_available_offers_text_view, "field 'mProductDetailAvailableOffersTextView'");
        view = finder.findRequiredView(source, R.id.product_detail_available_offers_message_text_view, "field 'mProductDetailAvailableOffersMessageTextView'");
        target.mProductDetailAvailableOffersMessageTextView = finder.castView(view, R.id.product_detail_available_offers_message_text_view, "field 'mProductDetailAvailableOffersMessageTextView'");
        view = finder.findRequiredView(source, R.id.product_detail_loyalty_points_text_view, "field 'mProductDetailLoyaltyPointsTextView'");
        target.mProductDetailLoyaltyPointsTextView = finder.castView(view, R.id.product_detail_loyalty_points_text_view, "field 'mProductDetailLoyaltyPointsTextView'");
        view = finder.findRequiredView(source, R.id.product_list_offer_quantity_edit_text, "field 'mProductListOfferQuantityEditText'");
        target.mProductListOfferQuantityEditText = finder.castView(view, R.id.product_list_offer_quantity_edit_text, "field 'mProductListOfferQuantityEditText'");
        view = finder.findRequiredView(source, R.id.related_offers_ll, "field 'mProductRelatedOffersLl'");
        target.mProductRelatedOffersLl = finder.castView(view, R.id.related_offers_ll, "field 'mProductRelatedOffersLl'");
        // The description names both the field and the onClick method, because this single lookup
        // serves the field and the click wiring.
        view = finder.findRequiredView(source, R.id.add_to_cart_button, "field 'mAddToCartButton' and method 'onClick'");
        target.mAddToCartButton = finder.castView(view, R.id.add_to_cart_button, "field 'mAddToCartButton'");
        // Kept on the unbinder so clearFields can remove the listener even after the fragment's
        // button field has been nulled.
        unbinder.addToCartView = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before its reset runs
        // on the next main-thread pass, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target is final so the anonymous listener can capture it; the listener keeps the
                // fragment reachable until clearFields detaches it.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.related_offers_recycler_view, "field 'mRelatedOffersRecyclerView'");
        target.mRelatedOffersRecyclerView = finder.castView(view, R.id.related_offers_recycler_view, "field 'mRelatedOffersRecyclerView'");
        view = finder.findRequiredView(source, R.id.product_detail_bottom_panel_enter_quantity_text_View, "field 'mProductDetailBottomPanelEnterQuantityTextView'");
        target.mProductDetailBottomPanelEnterQuantityTextView = finder.castView(view, R.id.product_detail_bottom_panel_enter_quantity_text_View, "field 'mProductDetailBottomPanelEnterQuantityTextView'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply an Unbinder subtype that clears extra fields.
     */
    protected ProductDetailsFragmentUnbinder<T> createUnbinder(T target) {
        return new ProductDetailsFragmentUnbinder<T>(target);
    }

    /**
     * Unbinder class for this fragment.
     */
    protected static class ProductDetailsFragmentUnbinder<T extends ProductDetailsFragment> implements Unbinder {

        /**
         * Set to null after the first unbind, which is how a second call is detected.
         */
        private T target;
        /**
         * Package-private so bind, in the enclosing class, can set it directly.
         */
        View addToCartView;

        protected ProductDetailsFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws rather than clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            target = null;
        }

        /**
         * Clears the same twelve fields bind assigns; a new binding needs a matching line here.
         */
        protected void clearFields(T target) {
            target.mProductDetailImageView = null;
            target.mProductDetailNameTextView = null;
            target.mProductDetailProductDescriptionTextView = null;
            target.mProductDetailAmountTextView = null;
            target.mProductDetailAvailableOffersTextView = null;
            target.mProductDetailAvailableOffersMessageTextView = null;
            target.mProductDetailLoyaltyPointsTextView = null;
            target.mProductListOfferQuantityEditText = null;
            target.mProductRelatedOffersLl = null;

            // Removes the debouncing listener from the stored view so the button no longer holds a
            // reference to the fragment.
            addToCartView.setOnClickListener(null);

            target.mAddToCartButton = null;
            target.mRelatedOffersRecyclerView = null;
            target.mProductDetailBottomPanelEnterQuantityTextView = null;
        }
    }
}
