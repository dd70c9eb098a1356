/*
 * Copies the four views of a promo result row into a PromoResultsViewHolder and returns an
 * unbinder for them. bind finds each view by resource id through the Finder and casts it into the
 * holder field. unbind nulls the same four fields and then drops the holder, so it can run only
 * once.
 */
package com.ixroto.rtmmobile.searchscreen.controller.modalcontroller;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class SearchResultsListAdapter$PromoResultsViewHolder$$ViewBinder<T extends SearchResultsListAdapter.PromoResultsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first and holding the holder, so the returned object can clear these fields later.
    PromoResultsUnbinder<T> unbinder = createUnbinder(target);
    target.mPromoItemImageView = finder.castView(finder.findRequiredView(source, R.id.promo_item_image_view, "field 'mPromoItemImageView'"), R.id.promo_item_image_view, "field 'mPromoItemImageView'");
    target.mPromoItemDescriptionTextView = finder.castView(finder.findRequiredView(source, R.id.promo_item_description_text_view, "field 'mPromoItemDescriptionTextView'"), R.id.promo_item_description_text_view, "field 'mPromoItemDescriptionTextView'");
    target.mPromoItemPriceTextView = finder.castView(finder.findRequiredView(source, R.id.promo_item_price_text_view, "field 'mPromoItemPriceTextView'"), R.id.promo_item_price_text_view, "field 'mPromoItemPriceTextView'");
    target.mPromoItemSavingsAmountTextView = finder.castView(finder.findRequiredView(source, R.id.promo_item_savings_amount_text_view, "field 'mPromoItemSavingsAmountTextView'"), R.id.promo_item_savings_amount_text_view, "field 'mPromoItemSavingsAmountTextView'");
    return unbinder;
  }

  protected PromoResultsUnbinder<T> createUnbinder(T target) {
    return new PromoResultsUnbinder<>(target);
  }

  protected static class PromoResultsUnbinder<T extends SearchResultsListAdapter.PromoResultsViewHolder> implements Unbinder {
    private T target;

    protected PromoResultsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; calling it again throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Lists the same four fields assigned in bind; subclasses may override it to clear more.
     */
    protected void clearFields(T target) {
      target.mPromoItemImageView = null;
      target.mPromoItemDescriptionTextView = null;
      target.mPromoItemPriceTextView = null;
      target.mPromoItemSavingsAmountTextView = null;
    }
  }
}
