/*
 * Fills the five view fields of a product list row holder from the row layout, and returns an
 * object that empties them again. bind looks up each id in the source view and fails with a
 * message naming the field if a view is absent. It then casts the view to the field's type and
 * stores it. The returned unbinder keeps the target until unbind clears all five fields and drops
 * its own reference.
 */
package com.ixroto.rtmmobile.productscreen.controller.modalcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class ProductListRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends ProductListRecyclerViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through an overridable hook, so a subclass can
    // supply one that also clears extra fields.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null, so a layout without this id fails at bind
    // time rather than at first use of the field.
    view = finder.findRequiredView(source, R.id.product_list_item_image_view, "field 'mProductListItemImageView'");
    target.mProductListItemImageView = finder.castView(view, R.id.product_list_item_image_view, "field 'mProductListItemImageView'");
    view = finder.findRequiredView(source, R.id.product_list_item_name_text_view, "field 'mProductListItemNameTextView'");
    target.mProductListItemNameTextView = finder.castView(view, R.id.product_list_item_name_text_view, "field 'mProductListItemNameTextView'");
    view = finder.findRequiredView(source, R.id.product_list_item_description_text_view, "field 'mProductListItemDescriptionTextView'");
    target.mProductListItemDescriptionTextView = finder.castView(view, R.id.product_list_item_description_text_view, "field 'mProductListItemDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.product_list_item_amount_text_view, "field 'mProductListItemAmountTextView'");
    target.mProductListItemAmountTextView = finder.castView(view, R.id.product_list_item_amount_text_view, "field 'mProductListItemAmountTextView'");
    view = finder.findRequiredView(source, R.id.product_list_number_of_offers_text_view, "field 'mProductListNumberOfOffersTextView'");
    target.mProductListNumberOfOffersTextView = finder.castView(view, R.id.product_list_number_of_offers_text_view, "field 'mProductListNumberOfOffersTextView'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends ProductListRecyclerViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target was set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);

      target = null;
    }

    /**
     * Must name the same fields bind sets; a field left out here would keep its view after unbind.
     */
    protected void clearViews(T target) {
      target.mProductListItemImageView = null;
      target.mProductListItemNameTextView = null;
      target.mProductListItemDescriptionTextView = null;
      target.mProductListItemAmountTextView = null;
      target.mProductListNumberOfOffersTextView = null;
    }
  }
}
