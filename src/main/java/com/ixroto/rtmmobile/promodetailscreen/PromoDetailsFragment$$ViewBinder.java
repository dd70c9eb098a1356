/*
 * Binds the promo details fragment's views from its inflated layout and later releases them. bind
 * looks up each required view by its resource id, casts it into the matching field on the target
 * fragment, and attaches a debounced click listener to the add-to-cart button that calls the
 * fragment's onClick. It returns an unbinder that holds the fragment and the add-to-cart view.
 * Calling unbind nulls every bound field and removes that listener, so unbind must follow bind,
 * once per binding.
 */
package com.ixroto.rtmmobile.promodetailscreen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

@SuppressWarnings("unchecked")
public class PromoDetailsFragment$$ViewBinder<T extends PromoDetailsFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception when its id is not in the source view, so a
   * layout missing any of these ids stops the whole binding. The description string only names the
   * field in that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the add-to-cart view can be stored on it while the
    // fields are being filled.
    PromoDetailsFragment$$ViewBinder.PromoDetailsFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mOfferDescriptionTextView = finder.castView(
        finder.findRequiredView(source, R.id.offer_description_text_view, "field 'mOfferDescriptionTextView'"), R.id.offer_description_text_view, "field 'mOfferDescriptionTextView'");
    target.mPromoDetailsItemPriceTextView = finder.castView(
        finder.findRequiredView(source, R.id.promo_details_item_price_text_view, "field 'mPromoDetailsItemPriceTextView'"), R.id.promo_details_item_price_text_view, "field 'mPromoDetailsItemPriceTextView'");
    target.mPromoItemSavingsAmountTextView = finder.castView(
        finder.findRequiredView(source, R.id.promo_item_savings_amount_text_view, "field 'mPromoItemSavingsAmountTextView'"), R.id.promo_item_savings_amount_text_view, "field 'mPromoItemSavingsAmountTextView'");
    target.mPromoItemPointsTextView = finder.castView(
        finder.findRequiredView(source, R.id.promo_item_points_text_view, "field 'mPromoItemPointsTextView'"), R.id.promo_item_points_text_view, "field 'mPromoItemPointsTextView'");
    target.mPriceSavingAndPointsLl = finder.castView(
        finder.findRequiredView(source, R.id.price_saving_and_points_ll, "field 'mPriceSavingAndPointsLl'"), R.id.price_saving_and_points_ll, "field 'mPriceSavingAndPointsLl'");
    target.mPromoDetailIncludedInOfferTextView = finder.castView(
        finder.findRequiredView(source, R.id.promo_detail_included_in_offer_text_view, "field 'mPromoDetailIncludedInOfferTextView'"), R.id.promo_detail_included_in_offer_text_view, "field 'mPromoDetailIncludedInOfferTextView'");
    target.mPromoDetailContentScrollView = finder.castView(
        finder.findRequiredView(source, R.id.promo_detail_content_scroll_view, "field 'mPromoDetailContentScrollView'"), R.id.promo_detail_content_scroll_view, "field 'mPromoDetailContentScrollView'");
    target.mProductListOfferQuantityEditText = finder.castView(
        finder.findRequiredView(source, R.id.product_list_offer_quantity_edit_text, "field 'mProductListOfferQuantityEditText'"), R.id.product_list_offer_quantity_edit_text, "field 'mProductListOfferQuantityEditText'");
    // The add-to-cart button is handled apart from the others because it gets both a field and a
    // click handler, so the found view is kept in a local variable for both uses.
    View view;
    view = finder.findRequiredView(source, R.id.add_to_cart_button, "field 'mAddToCartButton' and method 'onClick'");
    target.mAddToCartButton = finder.castView(view, R.id.add_to_cart_button, "field 'mAddToCartButton'");
    // Keeping the view here lets clearFields remove its listener after the fragment's field has
    // been nulled.
    unbinder.addToCartView = view;
    // DebouncingOnClickListener lets only one click through until the posted click has run, so a
    // quick double tap calls target.onClick once. The anonymous listener holds target until
    // clearFields removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    target.mPromoDetailItemProductOfferBundleNormalProductsParentLl = finder.castView(
        finder.findRequiredView(source, R.id.promo_detail_item_product_offer_bundle_normal_products_parent_ll, "field 'mPromoDetailItemProductOfferBundleNormalProductsParentLl'"), R.id.promo_detail_item_product_offer_bundle_normal_products_parent_ll, "field 'mPromoDetailItemProductOfferBundleNormalProductsParentLl'");
    target.mPromoDetailItemProductAssortmentOfferProductsEditParentLayout = finder.castView(
        finder.findRequiredView(source, R.id.promo_detail_item_product_assortment_offer_products_edit_parent_ll, "field 'mPromoDetailItemProductAssortmentOfferProductsEditParentLayout'"), R.id.promo_detail_item_product_assortment_offer_products_edit_parent_ll, "field 'mPromoDetailItemProductAssortmentOfferProductsEditParentLayout'");
    target.mProductDetailBottomPanelEnterQuantityTextView = finder.castView(
        finder.findRequiredView(source, R.id.product_detail_bottom_panel_enter_quantity_text_View, "field 'mProductDetailBottomPanelEnterQuantityTextView'"), R.id.product_detail_bottom_panel_enter_quantity_text_View, "field 'mProductDetailBottomPanelEnterQuantityTextView'");
    target.mAddToCartBottomPanelLl = finder.castView(
        finder.findRequiredView(source, R.id.add_to_cart_bottom_panel_ll, "field 'mAddToCartBottomPanelLl'"), R.id.add_to_cart_bottom_panel_ll, "field 'mAddToCartBottomPanelLl'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder type that clears extra
   * fields.
   */
  protected PromoDetailsFragment$$ViewBinder.PromoDetailsFragmentUnbinder<T> createUnbinder(T target) {
    return new PromoDetailsFragment$$ViewBinder.PromoDetailsFragmentUnbinder<>(target);
  }

  protected static class PromoDetailsFragmentUnbinder<T extends PromoDetailsFragment> implements Unbinder {
    private T target;

    /**
     * The view that received the click listener; clearFields needs it to detach that listener.
     */
    View addToCartView;

    protected PromoDetailsFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second unbind finds null and throws rather than
     * clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls each bound field so the fragment keeps no reference to views from a destroyed layout.
     * It also detaches the click listener, because that listener holds the fragment.
     */
    protected void clearFields(T target) {
      target.mOfferDescriptionTextView = null;
      target.mPromoDetailsItemPriceTextView = null;
      target.mPromoItemSavingsAmountTextView = null;
      target.mPromoItemPointsTextView = null;
      target.mPriceSavingAndPointsLl = null;
      target.mPromoDetailIncludedInOfferTextView = null;
      target.mPromoDetailContentScrollView = null;
      target.mProductListOfferQuantityEditText = null;
      addToCartView.setOnClickListener(null);
      target.mAddToCartButton = null;
      target.mPromoDetailItemProductOfferBundleNormalProductsParentLl = null;
      target.mPromoDetailItemProductAssortmentOfferProductsEditParentLayout = null;
      target.mProductDetailBottomPanelEnterQuantityTextView = null;
      target.mAddToCartBottomPanelLl = null;
    }
  }
}
