/*
 * Connects DailyDealsDetailsFragment to its inflated layout. bind looks up seven required views by
 * id and casts each into the matching fragment field. It also attaches debounced click listeners
 * to the terms text and the add-to-cart button, which call back into the fragment. The unbinder it
 * returns keeps its own references to those two clickable views, so unbind can later detach their
 * listeners and null every field. bind must run before any field is read, and unbind may run only
 * once per bind.
 */
package com.ixroto.rtmmobile.dailydealsscreen.controller.viewcontroller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class DailyDealsDetailsFragment$$ViewBinder<T extends DailyDealsDetailsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first, through the overridable factory, so each clickable view can
    // be stored on it as soon as it is found.
    DailyDealsDetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // source, so a layout missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.daily_deals_details_image_view, "field 'mDailyDealsDetailsImageView'");
    target.mDailyDealsDetailsImageView = finder.castView(view, R.id.daily_deals_details_image_view, "field 'mDailyDealsDetailsImageView'");
    view = finder.findRequiredView(source, R.id.daily_deals_details_heading_text_view, "field 'mDailyDealsDetailsHeadingTextView'");
    target.mDailyDealsDetailsHeadingTextView = finder.castView(view, R.id.daily_deals_details_heading_text_view, "field 'mDailyDealsDetailsHeadingTextView'");
    view = finder.findRequiredView(source, R.id.daily_deals_details_description_text_view, "field 'mDailyDealsDetailsDescriptionTextView'");
    target.mDailyDealsDetailsDescriptionTextView = finder.castView(view, R.id.daily_deals_details_description_text_view, "field 'mDailyDealsDetailsDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.daily_deals_terms_conditions_text_view, "field 'mDailyDealsTermsConditionsTextView' and method 'onTermsAndConditionsClick'");
    target.mDailyDealsTermsConditionsTextView = finder.castView(view, R.id.daily_deals_terms_conditions_text_view, "field 'mDailyDealsTermsConditionsTextView'");
    // The local view is reused for the next lookup, so the terms view is kept on the unbinder
    // here. releaseViews needs it to remove this listener, because the fragment field is nulled.
    unbinder.termsView = view;
    // The debouncing listener drops rapid repeat taps, then forwards the click to the fragment
    // with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndConditionsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.product_list_offer_quantity_edit_text, "field 'mProductListOfferQuantityEditText'");
    target.mProductListOfferQuantityEditText = finder.castView(view, R.id.product_list_offer_quantity_edit_text, "field 'mProductListOfferQuantityEditText'");
    view = finder.findRequiredView(source, R.id.add_to_cart_button, "field 'mAddToCartButton' and method 'onClick'");
    target.mAddToCartButton = finder.castView(view, R.id.add_to_cart_button, "field 'mAddToCartButton'");
    unbinder.addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_to_cart_bottom_linear_layout, "field 'mAddToCartBottomLinearLayout'");
    target.mAddToCartBottomLinearLayout = finder.castView(view, R.id.add_to_cart_bottom_linear_layout, "field 'mAddToCartBottomLinearLayout'");
    return unbinder;
  }

  /** Creates the unbinder for this type. Override to create a subclass. */
  protected DailyDealsDetailsUnbinder<T> createUnbinder(T target) {
    return new DailyDealsDetailsUnbinder<>(target);
  }

  protected static class DailyDealsDetailsUnbinder<T extends DailyDealsDetailsFragment> implements Unbinder {
    private T boundFragment;

    View termsView;

    View addToCartView;

    protected DailyDealsDetailsUnbinder(T target) {
      boundFragment = target;
    }

    /**
     * boundFragment is nulled at the end of this method, so a second call on the same unbinder
     * hits this guard and throws.
     */
    @Override public final void unbind() {
      if (boundFragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(boundFragment);
      boundFragment = null;
    }

    protected void releaseViews(T target) {
      target.mDailyDealsDetailsImageView = null;
      target.mDailyDealsDetailsHeadingTextView = null;
      target.mDailyDealsDetailsDescriptionTextView = null;
      // Listeners are removed through the unbinder's own view references because the fragment
      // fields are being cleared alongside them.
      termsView.setOnClickListener(null);
      target.mDailyDealsTermsConditionsTextView = null;
      target.mProductListOfferQuantityEditText = null;
      addToCartView.setOnClickListener(null);
      target.mAddToCartButton = null;
      target.mAddToCartBottomLinearLayout = null;
    }
  }
}
