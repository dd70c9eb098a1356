/*
 * Binds the six views of a product list row, an image and five text views, onto a
 * NormalProductView and returns an Unbinder that sets them back to null. bind looks up each id in
 * source with findRequiredView, which fails with the field description when the view is absent,
 * then casts the view to the field's type. The binder is generic over subclasses of
 * NormalProductView, and createUnbinder can be overridden so that a subclass binder clears its
 * extra fields too.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;

public class NormalProductView$$ViewBinder<T extends NormalProductView> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the same target that the fields are
    // written to.
    NormalProductViewUnbinder<T> unbinder = createUnbinder(target);

    // One View local is reused for each lookup. Each pair finds a view by id and then casts it,
    // and a view of the wrong type fails at the cast with the field description in the message.
    View view;
    view = finder.findRequiredView(source, R.id.product_common_list_item_image_view, "field 'mNormalProductImv'");
    target.mNormalProductImv = finder.castView(view, R.id.product_common_list_item_image_view, "field 'mNormalProductImv'");
    view = finder.findRequiredView(source, R.id.product_common_list_item_name_text_view, "field 'mProductNameTextView'");
    target.mProductNameTextView = finder.castView(view, R.id.product_common_list_item_name_text_view, "field 'mProductNameTextView'");
    view = finder.findRequiredView(source, R.id.product_common_list_item_description_text_view, "field 'mProductDescTextView'");
    target.mProductDescTextView = finder.castView(view, R.id.product_common_list_item_description_text_view, "field 'mProductDescTextView'");
    view = finder.findRequiredView(source, R.id.product_common_list_number_of_offers_text_view, "field 'mProductNumberOfOffersTextView'");
    target.mProductNumberOfOffersTextView = finder.castView(view, R.id.product_common_list_number_of_offers_text_view, "field 'mProductNumberOfOffersTextView'");
    view = finder.findRequiredView(source, R.id.product_common_list_item_single_case_amount_text_view, "field 'mProductSingleCaseAmountTextView'");
    target.mProductSingleCaseAmountTextView = finder.castView(view, R.id.product_common_list_item_single_case_amount_text_view, "field 'mProductSingleCaseAmountTextView'");
    view = finder.findRequiredView(source, R.id.product_common_list_item_total_amount_text_view, "field 'mProductTotalAmountTextView'");
    target.mProductTotalAmountTextView = finder.castView(view, R.id.product_common_list_item_total_amount_text_view, "field 'mProductTotalAmountTextView'");
    return unbinder;
  }

  protected NormalProductViewUnbinder<T> createUnbinder(T target) {
    return new NormalProductViewUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the target until unbind, so the row's views stay reachable through it
   * until then.
   */
  protected static class NormalProductViewUnbinder<T extends NormalProductView> implements Unbinder {
    private T target;

    protected NormalProductViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears every field that bind set, so the target holds no views after unbind. An override in
     * a subclass unbinder keeps this only if it calls this method.
     */
    protected void clearFields(T target) {
      target.mNormalProductImv = null;
      target.mProductNameTextView = null;
      target.mProductDescTextView = null;
      target.mProductNumberOfOffersTextView = null;
      target.mProductSingleCaseAmountTextView = null;
      target.mProductTotalAmountTextView = null;
    }
  }
}
