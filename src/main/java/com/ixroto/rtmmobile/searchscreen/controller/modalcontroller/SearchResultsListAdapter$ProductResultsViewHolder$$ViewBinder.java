/*
 * Copies the five views of a product result row into the fields of a ProductResultsViewHolder and
 * returns an unbinder that later clears them. bind looks up each view by resource id through the
 * Finder and casts it to the field's type. The unbinder keeps the holder until unbind nulls those
 * same fields, and it accepts only one unbind call.
 */
package com.ixroto.rtmmobile.searchscreen.controller.modalcontroller;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class SearchResultsListAdapter$ProductResultsViewHolder$$ViewBinder<T extends SearchResultsListAdapter.ProductResultsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup and keeps a reference to the holder, which is what
    // its later unbind clears.
    ProductResultsUnbinder<T> unbinder = createUnbinder(target);
    target.mProductListItemImageView = finder.castView(finder.findRequiredView(source, R.id.product_list_item_image_view, "field 'mProductListItemImageView'"), R.id.product_list_item_image_view, "field 'mProductListItemImageView'");
    target.mProductListItemNameTextView = finder.castView(finder.findRequiredView(source, R.id.product_list_item_name_text_view, "field 'mProductListItemNameTextView'"), R.id.product_list_item_name_text_view, "field 'mProductListItemNameTextView'");
    target.mProductListItemDescriptionTextView = finder.castView(finder.findRequiredView(source, R.id.product_list_item_description_text_view, "field 'mProductListItemDescriptionTextView'"), R.id.product_list_item_description_text_view, "field 'mProductListItemDescriptionTextView'");
    target.mProductListItemAmountTextView = finder.castView(finder.findRequiredView(source, R.id.product_list_item_amount_text_view, "field 'mProductListItemAmountTextView'"), R.id.product_list_item_amount_text_view, "field 'mProductListItemAmountTextView'");
    target.mProductListNumberOfOffersTextView = finder.castView(finder.findRequiredView(source, R.id.product_list_number_of_offers_text_view, "field 'mProductListNumberOfOffersTextView'"), R.id.product_list_number_of_offers_text_view, "field 'mProductListNumberOfOffersTextView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder whose clearFields also covers their own
   * fields.
   */
  protected ProductResultsUnbinder<T> createUnbinder(T target) {
    return new ProductResultsUnbinder<>(target);
  }

  protected static class ProductResultsUnbinder<T extends SearchResultsListAdapter.ProductResultsViewHolder> implements Unbinder {
    private T target;

    protected ProductResultsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after clearing, so a second unbind hits this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigns; a field left out here would keep pointing at its
     * view.
     */
    protected void clearFields(T target) {
      target.mProductListItemImageView = null;
      target.mProductListItemNameTextView = null;
      target.mProductListItemDescriptionTextView = null;
      target.mProductListItemAmountTextView = null;
      target.mProductListNumberOfOffersTextView = null;
    }
  }
}
