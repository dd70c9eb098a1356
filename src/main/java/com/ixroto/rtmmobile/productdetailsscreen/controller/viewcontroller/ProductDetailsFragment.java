/*
 * Shows one Product's details: image, brand, name, price, loyalty points, a quantity field and a
 * list of related offers. The host calls setProduct, and setFromShoppingCart if needed, before the
 * view is created, because populateViews reads the product straight away. The add-to-cart click
 * reads the quantity, records it on the product, passes it to CartManager with the host activity
 * as ApiResultListener, and pops the back stack. Tapping a related offer finds the matching bundle
 * in CartManager's cached offers response and opens PromoDetailsFragment in a container chosen by
 * the host activity's type. promoDetailOpened is shared with onPause, which otherwise shows the
 * product screen's offer views again and pops the back stack.
 */
package com.ixroto.rtmmobile.productdetailsscreen.controller.viewcontroller;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.ixroto.rtmmobile.common.controller.modalcontroller.DividerItemDecoration;
import com.ixroto.rtmmobile.common.controller.modalcontroller.RecyclerTouchListener;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.InputLimits;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productdetailsscreen.controller.modalcontroller.RelatedOffersRecyclerViewAdapter;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promodetailscreen.PromoDetailsFragment;
import com.ixroto.rtmmobile.promosscreen.modal.response.GetOffersResponseBean;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.searchscreen.controller.viewcontroller.SearchResultDetailsActivity;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartActivity;
import com.squareup.picasso.Picasso;

/**
 * Represents product / offers detail screen.
 */

public class ProductDetailsFragment extends BaseFragment {

    /**
     * Like the other bound views, valid only between ButterKnife.bind in onCreateView and
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.product_detail_image_view)
    ImageView mProductDetailImageView;
    @BindView(R.id.product_detail_name_text_view)
    TextView mProductDetailNameTextView;
    @BindView(R.id.product_detail_product_description_text_view)
    TextView mProductDetailProductDescriptionTextView;
    @BindView(R.id.product_detail_amount_text_view)
    TextView mProductDetailAmountTextView;
    @BindView(R.id.product_detail_available_offers_text_view)
    TextView mProductDetailAvailableOffersTextView;
    @BindView(R.id.product_detail_available_offers_message_text_view)
    TextView mProductDetailAvailableOffersMessageTextView;
    @BindView(R.id.product_detail_loyalty_points_text_view)
    TextView mProductDetailLoyaltyPointsTextView;
    @BindView(R.id.product_list_offer_quantity_edit_text)
    EditText mProductListOfferQuantityEditText;
    @BindView(R.id.related_offers_recycler_view)
    RecyclerView mRelatedOffersRecyclerView;
    @BindView(R.id.add_to_cart_button)
    Button mAddToCartButton;
    @BindView(R.id.related_offers_ll)
    LinearLayout mProductRelatedOffersLl;
    @BindView(R.id.product_detail_bottom_panel_enter_quantity_text_View)
    TextView mProductDetailBottomPanelEnterQuantityTextView;

    /**
     * Holds the result of ButterKnife.bind; onDestroyView unbinds it.
     */
    private Unbinder unbinder = null;

    /**
     * When true, onCreateView relabels the button and quantity caption and asks a
     * ShoppingCartActivity host to refresh its order totals.
     */
    private boolean fromShoppingCart = false;

    /**
     * populateViews, refreshCartQuantity, setupRelatedOffers and onClick all dereference this, so
     * it must be set before onCreateView runs.
     */
    private Product product = null;

    /**
     * Set to true only when a related offer is opened, reset in onCreateView, and read in onPause
     * to decide whether to restore the offer views and pop the back stack.
     */
    private boolean promoDetailOpened = false;

    /**
     * Sync the products contained in the cart.
     */
    private void syncShoppingCartState() {

        // Both conditions are needed: the flag alone does not prove the host has
        // refreshOrderTotals.
        if (fromShoppingCart) {
            if (getActivity() instanceof ShoppingCartActivity) {
                ((ShoppingCartActivity) getActivity()).refreshOrderTotals(true);
            }
        }
    }

    /**
     * @return the quantity entered by the user, or 0 when nothing is entered
     */
    private int getQuantityToAdd() {

        // Empty text yields 0, which onClick treats as invalid; "3" yields 3, and text that is not
        // an integer makes parseInt throw, which onClick's catch handles.
        int quantity = 0;

        if (!TextUtils.isEmpty(mProductListOfferQuantityEditText.getText())) {
            quantity = Integer.parseInt(mProductListOfferQuantityEditText.getText().toString());
            AppLog.logError("quantity", "The quantity to add is ::" + quantity);
        }

        return quantity;
    }

    /**
     * Refreshed the commit button and the quantity when layout is loaded.
     */
    private void refreshCartQuantity() {

        int usedQuantity = 0;

        // Scans the cart for a Product whose SKU equals this product's, ignoring case; other entry
        // types are skipped and the first match wins.
        for (Object entry : CartManager.getInstance().getCartItems()) {

            if (entry instanceof Product) {
                Product productEntry = (Product) entry;

                if (productEntry.getSku().equalsIgnoreCase(product.getSku())) {
                    usedQuantity = productEntry.getUsed();
                    break;
                }
            }
        }

        // A used quantity of 0 means the product is not in the cart, so the field is left empty
        // with a zero hint and the button is disabled. With 2 already in the cart, the field shows
        // "2" and the enabled button reads update_quantity.
        if (usedQuantity == 0) {
            mProductListOfferQuantityEditText.setText("");
            mProductListOfferQuantityEditText.setHint(R.string.zero);
            mAddToCartButton.setEnabled(false);
        } else {
            mProductListOfferQuantityEditText.setText(String.valueOf(usedQuantity));
            mAddToCartButton.setEnabled(true);
            mAddToCartButton.setText(R.string.update_quantity);
            mAddToCartButton.setAllCaps(true);
        }
    }

    /**
     * Fill dynamic views.
     */
    private void populateViews() {
        Picasso.with(getActivity()).load(product.getImageURLLarge()).into(mProductDetailImageView);
        mProductDetailNameTextView.setText(product.getBrand());
        mProductDetailProductDescriptionTextView.setText(product.getName());
        // An empty or null price is shown as "0"; the loyalty points on the next line get the same
        // fallback.
        mProductDetailAmountTextView.setText(String.format(getString(R.string.currency_code_format), !TextUtils.isEmpty(product.getPrice()) ? product.getPrice() : "0"));
        mProductDetailLoyaltyPointsTextView.setText(String.format(getString(R.string.loyalty_points), !TextUtils.isEmpty(product.getLoyaltyPoints()) ? product.getLoyaltyPoints() : "0"));

        // Runs before the text watcher is added, so its setText does not trigger onTextChanged;
        // the button state comes from its own setEnabled calls.
        refreshCartQuantity();


        // The filters are installed after refreshCartQuantity, so the prefilled cart quantity was
        // not passed through them; they apply to later edits.
        mProductListOfferQuantityEditText.setFilters(new InputFilter[]{new InputLimits.ZeroStripFilter(mProductListOfferQuantityEditText), InputLimits.createLengthFilter(1)});

        mProductListOfferQuantityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Any non-blank text enables the button; clearing the field disables it again.
                boolean enable = !TextUtils.isEmpty(mProductListOfferQuantityEditText.getText().toString().trim());

                mAddToCartButton.setEnabled(enable);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setupRelatedOffers();
    }

    /**
     * Sets the button and quantity labels when opened from the shopping cart.
     */
    private void setButtonLabels(int addButtonLabelResId, int quantityTextViewLabelResId) {

        // Does nothing unless the fragment was opened from the shopping cart; refreshCartQuantity,
        // which runs later, may still replace the button text.
        if (fromShoppingCart) {
            mAddToCartButton.setText(addButtonLabelResId);
            mProductDetailBottomPanelEnterQuantityTextView.setText(quantityTextViewLabelResId);
        }
    }

    /**
     * Opens the detail screen of the given offer bundle.
     */
    private void openPromoDetail(ProductBundle productBundle) {

        AppLog.logError("Basket", "in open promo detail method object is::" + productBundle);
        PromoDetailsFragment promoDetailsFragment = new PromoDetailsFragment();

        promoDetailsFragment.setProductBundle(productBundle);

        // The host types are checked in this order and the first match picks the container; any
        // other host opens nothing.
        if (getActivity() != null) {
            AppLog.logError("activity", "ProductDetailFrag::" + getActivity());
            if (getActivity() instanceof ProductScreenActivity) {
                AppUtils.replaceFragment(promoDetailsFragment, getActivity().getSupportFragmentManager(), R.id.products_screen_activity_frame_layout, true, true);
            } else if (getActivity() instanceof ShoppingCartActivity) {
                AppUtils.replaceFragment(promoDetailsFragment, getActivity().getSupportFragmentManager(), R.id.base_screen_activity_bottom_panel_frame_layout, true, true);
            } else if (getActivity() instanceof BaseNavigationDrawerActivity) {
                AppUtils.replaceFragment(promoDetailsFragment, getActivity().getSupportFragmentManager(), R.id.drawer_activity_content_root_layout, true, true);
            }
        }
    }

    /**
     * Add related offers.
     */
    private void setupRelatedOffers() {

        // The offers layout stays hidden unless the product has a non-null, non-empty offer list.
        boolean visible = false;

        if (product.getOffers() != null) {

            mRelatedOffersRecyclerView.setHasFixedSize(true);
            mRelatedOffersRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            mRelatedOffersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            RelatedOffersRecyclerViewAdapter relatedOffersRecyclerViewAdapter = new RelatedOffersRecyclerViewAdapter(product.getOffers(), getActivity());
            mRelatedOffersRecyclerView.setAdapter(relatedOffersRecyclerViewAdapter);

            // The click position indexes the product's own offer list, the same list the adapter
            // shows.
            mRelatedOffersRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new RecyclerTouchListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AppLog.logError("ProductDetails", "Item selected" + view + "::item position" + position);

                    try {
                        // The tapped offer's bundle id is matched case-insensitively against the
                        // cached offers response. If no bundle matches, nothing opens and no
                        // message appears. An out-of-range position or a null id ends in the catch
                        // below.
                        String productOfferBundleID = product.getOffers().get(position).getProductBundleID();
                        GetOffersResponseBean getOffersResponseBean = CartManager.getInstance().getOffersResponse();

                        if (getOffersResponseBean != null && getOffersResponseBean.getOffers() != null && getOffersResponseBean.getOffers().getProductBundle() != null) {
                            for (ProductBundle productBundle : getOffersResponseBean.getOffers().getProductBundle()) {

                                if (productOfferBundleID.equalsIgnoreCase(productBundle.getProductBundleID())) {
                                    // Set before opening so onPause() leaves the product-screen offer
                                    // views hidden while the promo detail is shown.
                                    promoDetailOpened = true;
                                    openPromoDetail(productBundle);
                                    break;
                                }
                            }
                        } else {
                            AppUtils.showToast("Offers are not loaded.");
                        }
                    } catch (Exception ex) {
                        AppUtils.showToast("Error loading selected offer.");
                        AppLog.logException(ex);
                    }
                }
            }));

            // An empty list still gets the adapter and listener, but the section is hidden.
            visible = !product.getOffers().isEmpty();
        }

        mProductRelatedOffersLl.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Update visibility of offers on product screen.
     *
     * @param visibility
     */
    private void setProductScreenVisibility(int visibility) {

        // Only a ProductScreenActivity host has offer views to show or hide.
        if (getActivity() instanceof ProductScreenActivity) {
            ((ProductScreenActivity) getActivity()).setOfferViewsVisibility(visibility);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_products_detail, container, false);

       // On a ProductScreenActivity the offer views are hidden here and shown again in onPause() unless
       // a promo detail was opened.
       if (getActivity() instanceof ProductScreenActivity) {
            // Hides the product screen's offer views while this fragment is shown; onPause shows
            // them again unless a promo detail was opened.
            setProductScreenVisibility(View.GONE);
            setHasOptionsMenu(true);
        }

        // Must come before any step below that touches the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        syncShoppingCartState();

        // Called before populateViews, so if the product is already in the cart,
        // refreshCartQuantity overwrites this button label with update_quantity.
        setButtonLabels(R.string.change_quantity, R.string.update_quantity);

        // Reset on every view creation so a promo opened earlier does not suppress the restore in
        // onPause().
        promoDetailOpened = false;

        try {
            // In release builds a failure here is only logged and the partly filled view is still
            // returned; in debug mode it is rethrown.
            populateViews();
        } catch (Exception ex) {
            AppLog.logException(ex);

            if (AppUtils.isDebugMode()) {
                throw ex;
            }
        }

        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the second item of the menu built by the superclass; this only runs when
        // setHasOptionsMenu was enabled for a ProductScreenActivity host.
        menu.getItem(1).setVisible(false);
    }

    /**
     * Set the current product.
     *
     * @param product
     */
    public void setProduct(Product product) {
        // Must be called before the fragment's view is created.
        this.product = product;
    }

    /**
     * Set flag to indicte if navigated from shopping screen.
     *
     * @param fromShoppingCart
     */
    public void setFromShoppingCart(boolean fromShoppingCart) {
        // Read in onCreateView, so it must be set before the view is created to take effect.
        this.fromShoppingCart = fromShoppingCart;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound fields and detaches the button listener; unbinding the same Unbinder
        // twice throws.
        unbinder.unbind();
    }

    /**
     * Add to cart.
     */
    @OnClick(R.id.add_to_cart_button)
    public void onClick() {

        try {
            int quantity = getQuantityToAdd();

            // A quantity of 0 means empty input, so the user sees a toast and the screen stays
            // open.
            if (quantity == 0) {
                AppUtils.showToast(getString(R.string.invalid_quantity));
            } else {
                // The quantity is stored on the product before it is handed to CartManager, so the
                // cart entry carries the used count that refreshCartQuantity later reads.
                product.setUsed(quantity);

                // The host activity is cast to ApiResultListener; a host that does not implement
                // it throws here, and the catch below logs the error.
                CartManager.getInstance().addToCart(product, quantity, (ApiResultListener) getActivity());

                // Closing the fragment before hiding the keyboard works because the edit text
                // stays bound until onDestroyView.
                getActivity().getSupportFragmentManager().popBackStack();

                AppUtils.hideKeyboard(mProductListOfferQuantityEditText);//Close keyboard

                Activity activity = getActivity();

                // A SearchResultDetailsActivity host is also finished with RESULT_OK, so the
                // screen that launched the search can react to the addition.
                if (activity instanceof SearchResultDetailsActivity) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }

        } catch (Exception ex) {
            AppLog.logException(ex);

            if (AppUtils.isDebugMode()) {
                throw ex;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        // Leaving without opening a promo restores the offer views and pops the back stack; when a
        // promo detail was opened, both are skipped so the promo fragment stays on screen.
        if (!promoDetailOpened) {
            if (getActivity() instanceof ProductScreenActivity) {
                setProductScreenVisibility(View.VISIBLE);
            }

            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
