/*
 * Binds the title text view and the edit-products button of one assortment offer header to an
 * AssortmentOfferHeaderView holder. bind fills both fields from the inflated header layout and
 * returns an unbinder. That unbinder's unbind nulls both fields and then refuses to run a second
 * time.
 */
package com.ixroto.rtmmobile.promodetailscreen;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

@SuppressWarnings("unchecked")
public class PromoDetailsFragment$AssortmentOfferHeaderView$$ViewBinder<T extends PromoDetailsFragment.AssortmentOfferHeaderView> implements ViewBinder<T> {
  /**
   * Both views are required. A header layout without either id makes findRequiredView throw, and
   * the holder's constructor then never reaches setting the title.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PromoDetailsFragment$AssortmentOfferHeaderView$$ViewBinder.AssortmentOfferHeaderUnbinder<T> unbinder = createUnbinder(target);
    target.mAssortmentOfferTxv = finder.castView(finder.findRequiredView(source, R.id.assortment_offer_edit_products_title_txv, "field 'mAssortmentOfferTxv'"), R.id.assortment_offer_edit_products_title_txv, "field 'mAssortmentOfferTxv'");
    target.mAssortmentOfferEditProductBtn = finder.castView(finder.findRequiredView(source, R.id.assortment_offer_edit_products_btn, "field 'mAssortmentOfferEditProductBtn'"), R.id.assortment_offer_edit_products_btn, "field 'mAssortmentOfferEditProductBtn'");
    return unbinder;
  }

  protected PromoDetailsFragment$AssortmentOfferHeaderView$$ViewBinder.AssortmentOfferHeaderUnbinder<T> createUnbinder(T target) {
    return new PromoDetailsFragment$AssortmentOfferHeaderView$$ViewBinder.AssortmentOfferHeaderUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and unbind. Unlike the fragment's unbinder, no listener is
   * attached here, so there is nothing to detach.
   */
  protected static class AssortmentOfferHeaderUnbinder<T extends PromoDetailsFragment.AssortmentOfferHeaderView> implements Unbinder {
    private T target;

    protected AssortmentOfferHeaderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws if called twice, because the first call nulls target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mAssortmentOfferTxv = null;
      target.mAssortmentOfferEditProductBtn = null;
    }
  }
}
