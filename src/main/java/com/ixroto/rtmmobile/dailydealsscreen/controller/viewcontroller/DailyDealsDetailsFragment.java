/*
 * Shows one daily deal, with its image, name, description and a quantity box, and lets the user
 * add that quantity to the shared cart. The host must call setDeal, and optionally
 * setHideAddToCart, before the view is created, because onCreateView binds the views and then
 * fills them from the deal. The quantity shown starts from the cart's stored count for that deal,
 * and the add button stays disabled while the box is empty. Adding writes the count into the deal,
 * hands it to CartManager and pops the back stack. Pausing also pops the back stack and restores
 * the host's offer bar.
 */
package com.ixroto.rtmmobile.dailydealsscreen.controller.viewcontroller;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiResultListener;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.InputLimits;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Daily deals details
 */
public class DailyDealsDetailsFragment extends BaseFragment {

    @BindView(R.id.daily_deals_details_image_view)
    ImageView mDailyDealsDetailsImageView;
    @BindView(R.id.daily_deals_details_heading_text_view)
    TextView mDailyDealsDetailsHeadingTextView;
    @BindView(R.id.daily_deals_details_description_text_view)
    TextView mDailyDealsDetailsDescriptionTextView;
    @BindView(R.id.daily_deals_terms_conditions_text_view)
    TextView mDailyDealsTermsConditionsTextView;
    @BindView(R.id.product_list_offer_quantity_edit_text)
    EditText mProductListOfferQuantityEditText;
    @BindView(R.id.add_to_cart_button)
    Button mAddToCartButton;
    @BindView(R.id.add_to_cart_bottom_linear_layout)
    LinearLayout mAddToCartBottomLinearLayout;

    private Unbinder unbinder = null;
    private DailyDeals deal;
    /**
     * When true, populateViews makes the bottom add-to-cart bar INVISIBLE rather than GONE, so it
     * still keeps its space in the layout.
     */
    private boolean hideAddToCart = false;

    /**
     * Refresh quantity
     */
    private void refreshQuantity() {
        // Finds the deal in the cart list by equality and, if present, reuses index to hold that
        // cart entry's used count. For example, a cart entry with used 3 shows "3" and enables the
        // button. An absent deal or a count of 0 clears the box, shows the zero hint and disables
        // the button.
        List<Object> arrayList = CartManager.getInstance().getCartItems();
        int index;
        if (arrayList.contains(deal)) {
            index = arrayList.indexOf(deal);
            DailyDeals cartObject = (DailyDeals) arrayList.get(index);
            index = cartObject.getUsed();
        } else {
            index = 0;
        }
        if (index == 0) {
            mProductListOfferQuantityEditText.setText("");
            mProductListOfferQuantityEditText.setHint(R.string.zero);
            mAddToCartButton.setEnabled(false);
        } else {
            mProductListOfferQuantityEditText.setText(String.valueOf(index));
            mAddToCartButton.setEnabled(true);
        }
    }

    /**
     * Requires deal to be set and the views to be bound. A null deal throws here and is handled by
     * the catch in onCreateView.
     */
    private void populateViews() {
        Picasso.with(getActivity())
                .load(deal.getThumbnailURL())
                .into(mDailyDealsDetailsImageView);
        mDailyDealsDetailsHeadingTextView.setText(deal.getName());
        mDailyDealsDetailsDescriptionTextView.setText(deal.getDescription());
        refreshQuantity();
        if (hideAddToCart) {
            mAddToCartBottomLinearLayout.setVisibility(View.INVISIBLE);
        } else {
            mAddToCartBottomLinearLayout.setVisibility(View.VISIBLE);
        }
        // Input passes through the zero-stripping filter and a length filter created with a limit
        // of 1.
        mProductListOfferQuantityEditText.setFilters(
                new InputFilter[]{
                        new InputLimits.ZeroStripFilter(mProductListOfferQuantityEditText), InputLimits.createLengthFilter(1)
                }
        );
        mProductListOfferQuantityEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box itself rather than s and trims it, so whitespace-only text counts
                // as empty and keeps the button disabled.
                String text = mProductListOfferQuantityEditText.getText().toString().trim();
                mAddToCartButton.setEnabled(!TextUtils.isEmpty(text));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Read quantity
     * @return integer
     */
    private int readQuantity() {
        // Empty text gives 0, which onClick treats as invalid. Non-numeric text makes parseInt
        // throw NumberFormatException, which reaches onClick's catch.
        final int quantity;
        if (!TextUtils.isEmpty(mProductListOfferQuantityEditText.getText())) {
            quantity = Integer.parseInt(mProductListOfferQuantityEditText.getText().toString());
            AppLog.logError("quantity", "The quantity to add is ::" + quantity);
        } else {
            quantity = 0;
        }
        return quantity;
    }

    private void setProductBarVisibility(int visibility) {
        // Only a ProductScreenActivity host has its offer views changed; any other host is left
        // untouched.
        if (getActivity() instanceof ProductScreenActivity) {
            ((ProductScreenActivity) getActivity()).setOfferViewsVisibility(visibility);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_daily_deals_detail, container, false);
        // The offer views are hidden while this view is built, and onPause sets them visible
        // again.
        setProductBarVisibility(View.GONE);
        // Binding has to happen before populateViews, which reads every bound field.
        unbinder = ButterKnife.bind(this, v);
        try {
            populateViews();
        } catch (Exception e) {
            AppLog.logException(e);
            // Release builds log the failure and still return the partly filled view; debug builds
            // rethrow.
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
        return v;
    }

    /**
     * Set deal
     * @param deal daily deals object
     */
    public void setDeal(DailyDeals deal) {
        this.deal = deal;
    }

    /**
     * Flag for hiding add to cart
     * @param flag boolean
     */
    public void setHideAddToCart(boolean flag) {
        hideAddToCart = flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the unbinder throws if this runs twice for
        // one bind.
        unbinder.unbind();
        if (getActivity() != null) {
            // When the host is ShoppingCartActivity, its panel listener is set up again once this
            // view is gone.
            if (getActivity() instanceof ShoppingCartActivity) {
                ((ShoppingCartActivity) getActivity()).initPanelListener();
            }
        }
    }

    @OnClick(R.id.add_to_cart_button)
    public void onClick() {
        try {
            int quantity = readQuantity();
            // A quantity of zero, which is what an empty box yields, only shows a toast and keeps
            // the screen open.
            if (quantity == 0) {
                AppUtils.showToast(getString(R.string.invalid_quantity));
            } else {
                // The chosen count is stored on the deal itself before the deal is passed to the
                // cart. The host activity is cast to ApiResultListener and passed as the listener
                // for the cart call.
                deal.setUsed(quantity);
                CartManager.getInstance().addToCart(deal, quantity, (ApiResultListener) getActivity());
                AppUtils.hideKeyboard(mProductListOfferQuantityEditText);
                // The keyboard is hidden first, then popping the back stack closes the details
                // screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            // Debug builds rethrow it.
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }

    }

    @OnClick(R.id.daily_deals_terms_conditions_text_view)
    public void onTermsAndConditionsClick() {
        // The dialog's button listener is empty, so pressing the button triggers no further action
        // here.
        AppUtils.showDialog(getActivity(), getString(R.string.terms_and_conditions), getString(R.string.terms_and_conditions_content), getString(R.string.ok), "Terms", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the GONE set in onCreateView. Popping the back stack removes this screen whenever
        // it is paused, not only after adding to the cart.
        setProductBarVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
