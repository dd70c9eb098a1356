/*
 * Shows one promotional offer bundle and lets the user add it to the cart with a quantity. Before
 * the view is created, setProductBundle and, optionally, setEditMode must be called. onCreateView
 * then fills the price, savings and points fields, one header per assortment rule product, and one
 * row per included product. Tapping add to cart checks that every assortment has products chosen.
 * For multi-issue offers it sends a check request whose answer arrives in onItemChanged; otherwise
 * it adds straight to the cart and pops the back stack. addedToCart, editMode and
 * assortmentEditPending decide whether onDestroyView wipes the chosen assortment products and
 * whether onPause restores the product screen's offer views.
 */
package com.ixroto.rtmmobile.promodetailscreen;

import android.content.DialogInterface;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiResultListener;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartItemMapper;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseActivity;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.modal.CartItem;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.InputLimits;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;
import com.ixroto.rtmmobile.promosscreen.modal.response.CheckOfferApiResponse;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleCustomProduct;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleDiscountedProduct;
import com.ixroto.rtmmobile.searchscreen.controller.viewcontroller.SearchScreenActivity;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the ActionCallback for the ApiRequestSender it creates in onClick, so offer-check
 * results come back to onItemChanged and onResult.
 */
public class PromoDetailsFragment extends BaseFragment implements ActionCallback {
    @BindView(R.id.offer_description_text_view)
    TextView mOfferDescriptionTextView;

    @BindView(R.id.promo_details_item_price_text_view)
    TextView mPromoDetailsItemPriceTextView;

    @BindView(R.id.promo_item_savings_amount_text_view)
    TextView mPromoItemSavingsAmountTextView;

    @BindView(R.id.promo_item_points_text_view)
    TextView mPromoItemPointsTextView;

    @BindView(R.id.price_saving_and_points_ll)
    LinearLayout mPriceSavingAndPointsLl;

    @BindView(R.id.promo_detail_included_in_offer_text_view)
    TextView mPromoDetailIncludedInOfferTextView;

    //Bottom Panel View

    @BindView(R.id.product_list_offer_quantity_edit_text)
    EditText mProductListOfferQuantityEditText;

    @BindView(R.id.add_to_cart_button)
    Button mAddToCartButton;

    @BindView(R.id.promo_detail_item_product_offer_bundle_normal_products_parent_ll)
    LinearLayout mPromoDetailItemProductOfferBundleNormalProductsParentLl;

    @BindView(R.id.promo_detail_item_product_assortment_offer_products_edit_parent_ll)
    LinearLayout mPromoDetailItemProductAssortmentOfferProductsEditParentLayout;

    @BindView(R.id.product_detail_bottom_panel_enter_quantity_text_View)
    TextView mProductDetailBottomPanelEnterQuantityTextView;

    @BindView(R.id.add_to_cart_bottom_panel_ll)
    LinearLayout mAddToCartBottomPanelLl;

    @BindView(R.id.promo_detail_content_scroll_view)
    ScrollView mPromoDetailContentScrollView;

    private Unbinder unbinder = null;

    /**
     * Cached cast of the host activity; the included-item rows use it for strings, colours, the
     * inflater and Picasso.
     */
    private BaseActivity activity = null;

    /**
     * Must be set through setProductBundle before onCreateView. onDestroyView and onClick
     * dereference it without a null check.
     */
    private ProductBundle productBundle = null;

    private boolean assortmentEditPending = false;//set when the assortment product screen is opened from here

    /**
     * Read in onCreateView and onDestroyView, so setEditMode only takes effect if it is called
     * before the view is created.
     */
    private boolean editMode = false;

    /**
     * Set just before popping the back stack after a cart add, so the onDestroyView that follows
     * keeps the assortment selections. onCreateView resets it.
     */
    private boolean addedToCart = false;

    public PromoDetailsFragment() {
    }

    /**
     * method to read quantity
     */
    private int readQuantity() {
        // An empty field gives 0, which onClick rejects as an invalid quantity. parseInt throws on
        // text that is not a number, and both callers catch that.
        int quantity = 0;
        if (!TextUtils.isEmpty(mProductListOfferQuantityEditText.getText())) {
            quantity = Integer.parseInt(mProductListOfferQuantityEditText.getText().toString());
            AppLog.logError("quantity", "The quantity to add is ::" + quantity);
        }
        return quantity;
    }

    /**
     * bind the offer details and set up the quantity field
     */
    private void bindOfferDetails() {
        // Visible layout
        mOfferDescriptionTextView.setText(productBundle.getName());
        // An empty or null amount is shown as "0" inside the currency format instead of an empty
        // value.
        mPromoDetailsItemPriceTextView.setText(
                String.format(getString(R.string.currency_code_format), TextUtils.isEmpty(productBundle.getAmountWOTax()) ? "0" : productBundle.getAmountWOTax()));
        mPromoItemSavingsAmountTextView.setText(
                String.format(getString(R.string.currency_code_format), TextUtils.isEmpty(productBundle.getDiscountAmount()) ? "0" : productBundle.getDiscountAmount()));
        // Redeem points win over loyalty points. For example, redeem "" and loyalty "25" shows 25,
        // and both empty shows 0.
        mPromoItemPointsTextView.setText(String.format(getString(R.string.loyalty_points), TextUtils.isEmpty(productBundle.getRedeemPoints()) ? TextUtils.isEmpty(productBundle.getLoyaltyPoints()) ? "0" : productBundle.getLoyaltyPoints() : productBundle.getRedeemPoints()));
        // Runs before the filters and the text watcher are attached, so its setText does not reach
        // the watcher; it sets the button state itself.
        updateQuantityUi();
        // Quantity field setup
        mProductListOfferQuantityEditText.setFilters(new InputFilter[]{new InputLimits.ZeroStripFilter(mProductListOfferQuantityEditText), InputLimits.createLengthFilter(1)});
        mProductListOfferQuantityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the button disabled while the field is empty or only whitespace, so it
                // matches the state that updateQuantityUi first set.
                mAddToCartButton.setEnabled(!TextUtils.isEmpty(mProductListOfferQuantityEditText.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * update UI elements depending on quantity
     */
    private void updateQuantityUi() {
        // getUsed is the quantity of this bundle already chosen; 0 or less counts as none.
        int currQuant = productBundle.getUsed();
        if (currQuant <= 0) {
            AppLog.logError("productQuantity", "setting edit text quant zero");
            // Leaves the field empty with a "0" hint, so readQuantity returns 0 unless the user
            // types.
            mProductListOfferQuantityEditText.setText("");
            mProductListOfferQuantityEditText.setHint(R.string.zero);
            mAddToCartButton.setEnabled(false);
        } else {
            AppLog.logError("productQuantity", "setting edit text qunt > 0");
            // For example, a used count of 3 puts "3" in the field and relabels the button for
            // updating. This runs after setBottomPanelText, so it overrides the button text chosen
            // there.
            mProductListOfferQuantityEditText.setText(String.valueOf(currQuant));
            mAddToCartButton.setEnabled(true);
            mAddToCartButton.setText(R.string.update_quantity);
            mAddToCartButton.setAllCaps(true);
        }
    }

    /**
     * method to set text to bottom panel
     */
    private void setBottomPanelText(int buttonText, int panelText) {
        // Outside edit mode the layout's own texts stay.
        if (editMode) {
            mAddToCartButton.setText(buttonText);
            mProductDetailBottomPanelEnterQuantityTextView.setText(panelText);
        }
    }

    /**
     * bind a cart item to an included offer view
     */
    private void bindIncludedItem(final IncludedOfferView includedOfferView, CartItem cartItem) {
        includedOfferView.mProductNameTextView.setText(cartItem.getBrand());
        includedOfferView.mProductDescTextView.setText(cartItem.getName());
        int quantity = cartItem.getQuantity();
        boolean isDiscounted = cartItem.isDiscounted();
        // Exactly one case picks the singular string; 0 or 2 and more use the plural one. Both get
        // the quantity as a format argument.
        int caseStringResId = quantity == 1 ? R.string.one_case : R.string.multiple_case;
        includedOfferView.mProductNumberOfOffersTextView.setText(activity.getString(caseStringResId, quantity));

        // A discounted row shows in green and wraps the case text in the "free" string, for
        // example "2 cases" becomes the n_free text around it. Other rows are red.
        if (isDiscounted) {
            includedOfferView.mProductNumberOfOffersTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.rtm_green));
            includedOfferView.mProductNumberOfOffersTextView.setText(activity.getString(R.string.n_free, activity.getString(caseStringResId, quantity)));
        } else {
            includedOfferView.mProductNumberOfOffersTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.rtm_red));
        }

        String url = cartItem.getUrl();
        // Rows without a URL keep whatever image the row layout declares.
        if (url != null) {
            Picasso.with(activity).load(url).into(includedOfferView.mNormalProductImv);
        }
    }

    /**
     * bind all related offers
     */
    private void bindOfferProducts(Object itemObj) {
        // All four lists start empty, so an argument that is not a ProductBundle still clears and
        // shows the assortment area with no headers and adds no product rows.
        List<RuleCustomProduct> ruleBrandList = new ArrayList<>();
        List<RuleCustomProduct> discountedBrandList = new ArrayList<>();
        List<RuleDiscountedProduct> ruleOfferProductList = new ArrayList<>();
        List<RuleDiscountedProduct> discountedOfferProductList = new ArrayList<>();

        if (itemObj instanceof ProductBundle) {
            ProductBundle productBundleItem = (ProductBundle) itemObj;
            List<RuleDiscountedProduct> ruleOfferProductListTemp = productBundleItem.getRuleProducts();
            List<RuleDiscountedProduct> discountedOfferProdListTemp = productBundleItem.getDiscountProducts();
            // These two are taken as returned and may be null, unlike the product lists, which are
            // copied into fresh lists.
            ruleBrandList = productBundleItem.getRuleCustomProducts();
            discountedBrandList = productBundleItem.getDiscountCustomProducts();

            if (ruleOfferProductListTemp != null)
                ruleOfferProductList.addAll(ruleOfferProductListTemp);

            if (discountedOfferProdListTemp != null)
                discountedOfferProductList.addAll(discountedOfferProdListTemp);
        }

        // The assortment area is shown and rebuilt only when at least one custom list is non-null.
        // When both are null it is left as the layout set it.
        if (ruleBrandList != null || discountedBrandList != null) {
            mPromoDetailItemProductAssortmentOfferProductsEditParentLayout.setVisibility(View.VISIBLE);
            mPromoDetailItemProductAssortmentOfferProductsEditParentLayout.removeAllViews();
            if (ruleBrandList != null && ruleBrandList.size() > 0) {
                AppLog.logError("TAG", "Rule Brand List sizes are : " + ruleBrandList.size());
                // The headers are added before the product rows because addAssortmentHeaders
                // appends each custom product's chosen items to the same list. For example, one
                // rule product plus two chosen assortment items gives three rule rows below.
                addAssortmentHeaders(ruleBrandList, ruleOfferProductList);
            }

            if (discountedBrandList != null && discountedBrandList.size() > 0) {
                AppLog.logError("TAG", "Discounted Brand List sizes are : " + discountedBrandList.size());
                addAssortmentHeaders(discountedBrandList, discountedOfferProductList);
            }
        }
        // Cleared first so that a repeat call does not add rows twice.
        mPromoDetailItemProductOfferBundleNormalProductsParentLl.removeAllViews();
        if (ruleOfferProductList.size() > 0) {
            // The boolean marks the mapped items as discounted or not; bindIncludedItem uses it
            // for colour and the "free" wording.
            addIncludedItemViews(CartItemMapper.toCartItems(ruleOfferProductList, false), mPromoDetailItemProductOfferBundleNormalProductsParentLl);
        }

        if (discountedOfferProductList.size() > 0) {
            addIncludedItemViews(CartItemMapper.toCartItems(discountedOfferProductList, true), mPromoDetailItemProductOfferBundleNormalProductsParentLl);
        }
    }

    /**
     * show limit dialog
     */
    private void showLimitDialog(String title, String message) {
        // The first argument is the formatted limit text and the second is empty, and the OK
        // button's handler does nothing beyond what AppUtils does on click.
        AppUtils.showDialog(getActivity(), title, message, getString(R.string.ok), "OfferLimit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * clears the selected quantities and products of each custom product offer
     */
    private void clearCustomProducts(List<RuleCustomProduct> ruleCustomProductList) {

        // Null lists and null entries are skipped. Each entry loses its per-product quantities and
        // its chosen discounted products, and it keeps the rule itself.
        if (ruleCustomProductList != null) {

            for (RuleCustomProduct ruleCustomProduct : ruleCustomProductList) {
                if (ruleCustomProduct != null) {

                    if (ruleCustomProduct.getCustomProductQtyMap() != null)
                        ruleCustomProduct.getCustomProductQtyMap().clear();

                    if (ruleCustomProduct.getRuleBrandRuleDiscountedProduct() != null)
                        ruleCustomProduct.getRuleBrandRuleDiscountedProduct().clear();
                }
            }
        }
    }

    /**
     * add cart items to parent layout
     */
    private void addIncludedItemViews(List<CartItem> cartItems, LinearLayout parent) {
        IncludedOfferView includedOfferView;
        for (CartItem cartItem : cartItems) {
            // Each cart item gets its own inflated row, bound and then appended in list order.
            RelativeLayout layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.item_included_offer, null, false);
            cartItem.setQuantity(cartItem.getQuantity());
            includedOfferView = new IncludedOfferView(layout);
            bindIncludedItem(includedOfferView, cartItem);
            parent.addView(layout);
        }
    }

    /**
     * add an assortment header for each custom product
     */
    private void addAssortmentHeaders(final List<RuleCustomProduct> ruleBrandListSingle, List<RuleDiscountedProduct> allOfferProductList) {
        LinearLayout brandListContentSingle;
        LayoutInflater inflater;
        // The inflater is taken once from the host activity and reused for every header.
        inflater = getActivity().getLayoutInflater();
        for (final RuleCustomProduct ruleCustomProduct : ruleBrandListSingle) {

            String assortmentTitle = getString(R.string.choose_cases_to_complete_promo, ruleCustomProduct.getQuantity());
            // This line and the next dereference the chosen-products list without a null check, so
            // every custom product must carry a non-null list.
            AppLog.logVerbose("TAG", "Hello the list size is : " + ruleCustomProduct.getRuleBrandRuleDiscountedProduct().size());
            if (ruleCustomProduct.getRuleBrandRuleDiscountedProduct().size() > 0) {
                allOfferProductList.addAll(ruleCustomProduct.getRuleBrandRuleDiscountedProduct());
            }

            brandListContentSingle = (LinearLayout) inflater.inflate(R.layout.view_assortment_offer_edit_products_header, null, false);
            AssortmentOfferHeaderView assortmentOfferHeaderView = new AssortmentOfferHeaderView(brandListContentSingle, assortmentTitle);

            // Shows "edit" once the custom product has been added to the offer, and "add" before
            // that.
            int textId = R.string.add_products;
            if (ruleCustomProduct.isCustomProductAddedToOffer()) {
                textId = R.string.edit_products;
            }

            assortmentOfferHeaderView.setButtonText(textId);


            assortmentOfferHeaderView.mAssortmentOfferEditProductBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is set before navigating; onPause reads it to decide whether to
                    // restore the product screen's offer views.
                    assortmentEditPending = true;
                    // The sub-screen gets the same RuleCustomProduct instance, so the choices it
                    // makes update this bundle's data directly.
                    AddProductAssortmentOfferFragment addProductAssortmentOfferFragment = new AddProductAssortmentOfferFragment();
                    addProductAssortmentOfferFragment.setRuleCustomProduct(ruleCustomProduct);

                    // The container to replace depends on the host activity type. The checks run
                    // in order, the first match wins, and a host matching none of them does not
                    // navigate even though the flag above stays set.
                    if (getActivity() != null) {
                        if (getActivity() instanceof ProductScreenActivity) {
                            AppUtils.replaceFragment(addProductAssortmentOfferFragment, getActivity().getSupportFragmentManager(), R.id.products_screen_activity_frame_layout, true, true);
                        } else if (getActivity() instanceof ShoppingCartActivity) {
                            AppUtils.replaceFragment(addProductAssortmentOfferFragment, getActivity().getSupportFragmentManager(), R.id.base_screen_activity_bottom_panel_frame_layout, true, true);
                        } else if (getActivity() instanceof SearchScreenActivity) {
                            AppUtils.replaceFragment(addProductAssortmentOfferFragment, getActivity().getSupportFragmentManager(), R.id.activity_search_content_layout, true, true);
                        } else if (getActivity() instanceof BaseNavigationDrawerActivity) {
                            AppUtils.replaceFragment(addProductAssortmentOfferFragment, getActivity().getSupportFragmentManager(), R.id.drawer_activity_content_root_layout, true, true);
                        }
                    }
                }
            });
            mPromoDetailItemProductAssortmentOfferProductsEditParentLayout.addView(brandListContentSingle);
        }
    }

    private void updateCartPanel() {
        // Only a shopping cart host in edit mode is told to enter offer edit mode.
        if (editMode && getActivity() instanceof ShoppingCartActivity) {
            ShoppingCartActivity shoppingCartActivity = (ShoppingCartActivity) getActivity();
            shoppingCartActivity.setOfferEditMode(true);
        }
    }

    private void updateProductScreen(int visibility) {
        // Other hosts are left alone, so callers may pass GONE or VISIBLE whatever the host type
        // is.
        if (getActivity() instanceof ProductScreenActivity) {
            ProductScreenActivity productScreenActivity = (ProductScreenActivity) getActivity();
            productScreenActivity.setOfferViewsVisibility(visibility);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View promoDetailsScreenView = inflater.inflate(R.layout.fragment_promo_detail, container, false);
        unbinder = ButterKnife.bind(this, promoDetailsScreenView);
        // A host that is not a BaseActivity makes this cast throw.
        activity = (BaseActivity) getActivity();
        // On the product screen the host's own offer views are hidden while this fragment shows,
        // and onPause shows them again.
        if (activity instanceof ProductScreenActivity) {
            updateProductScreen(View.GONE);
            setHasOptionsMenu(true);
        }
        updateCartPanel();
        setBottomPanelText(R.string.change_quantity, R.string.update_quantity);
        // A failure while binding is logged and the view is still returned, partly filled. Only
        // debug builds rethrow.
        try {
            bindOfferDetails();
            bindOfferProducts(productBundle);
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) throw e;
        }
        // Reset after binding, so that coming back from the assortment sub-screen starts with no
        // edit pending.
        assortmentEditPending = false;
        addedToCart = false;
        return promoDetailsScreenView;
    }

    /**
     * method to add offer to cart
     */
    private void addOfferToCart(int quantity) {
        // The host activity must implement ApiResultListener, or this cast throws.
        CartManager.getInstance().addToCart(productBundle, quantity, (ApiResultListener) getActivity());
        AppUtils.hideKeyboard(mProductListOfferQuantityEditText);
        addedToCart = true;
        // Popping the back stack destroys this view. addedToCart is set before that, so
        // onDestroyView keeps the selections.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hides the second item of the host's menu; this needs at least two items.
        menu.getItem(1).setVisible(false);
    }

    @Override
    public void onResult(ErrorInfo errorInfo, int id) {
        AppUtils.showError(errorInfo);
    }

    public void setProductBundle(ProductBundle productBundle) {
        this.productBundle = productBundle;
    }

    @Override
    public void onError(Exception e, String message) {
        showMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(Object obj, int type) {
        try {
            if (obj instanceof CheckOfferApiResponse) {
                CheckOfferApiResponse checkOfferApiResponse = (CheckOfferApiResponse) obj;
                if (checkOfferApiResponse.getRDNException() != null && !TextUtils.isEmpty(checkOfferApiResponse.getRDNException().getErrorText())) {
                    AppUtils.showToast(checkOfferApiResponse.getRDNException().getErrorText());
                } else if (checkOfferApiResponse.getResponse() != null && "0".equalsIgnoreCase(checkOfferApiResponse.getResponse().getReasonCode())) {
                    if (checkOfferApiResponse.getAccept()) {
                        // The quantity is read again from the field at the time the answer
                        // arrives, not from the value that was sent.
                        int quantity = readQuantity();
                        addOfferToCart(quantity);
                    } else {
                        // For example, 2 remaining coupons shows the message with 2 in it, and 0
                        // or fewer shows the message without a count.
                        if (checkOfferApiResponse.getRemainingCoupons() > 0) {
                            showLimitDialog(getString(R.string.limit_exceeded_dialog_message, checkOfferApiResponse.getRemainingCoupons()), "");
                        } else {
                            showLimitDialog(getString(R.string.limit_exceeded_dialog_message_without_quant), "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) throw e;
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void onDestroyView() {
        // Dropping the selections only when the user leaves without adding, outside edit mode and
        // without opening the assortment screen means a later visit starts empty.
        if (!addedToCart && !editMode && !assortmentEditPending) {//keep the selections when added to cart, in edit mode or giving way to the assortment screen
            clearCustomProducts(productBundle.getRuleCustomProducts());
            clearCustomProducts(productBundle.getDiscountCustomProducts());
        }
        // The panel is hidden before unbind, because unbind nulls this field.
        mAddToCartBottomPanelLl.setVisibility(View.GONE);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.add_to_cart_button)
    public void onClick() {
        try {
            int quantity = readQuantity();

            // Zero covers both an empty field and a typed 0.
            if (quantity == 0) {
                AppUtils.showToast(getString(R.string.invalid_quantity));
            } else {//Quantity is valid
                boolean found = false;

                List<RuleCustomProduct> ruleCustomProducts = productBundle.getRuleCustomProducts();
                List<RuleCustomProduct> discountCustomProducts = productBundle.getDiscountCustomProducts();

                // Every rule custom product, then every discount custom product, must be marked as
                // added to the offer. The first incomplete group stops the add with its own toast.
                if (ruleCustomProducts != null || discountCustomProducts != null) {

                    if (ruleCustomProducts != null) {
                        for (RuleCustomProduct ruleCustomProduct : ruleCustomProducts) {
                            if (!ruleCustomProduct.isCustomProductAddedToOffer()) {
                                found = true;
                                break;
                            }
                        }
                    }
                    //a rule product is not added yet
                    if (found) {
                        AppUtils.showToast("Assortment offer not completed. Add rule products.");
                        return;
                    }

                    found = false;

                    if (discountCustomProducts != null) {
                        for (RuleCustomProduct discountCustomProduct : discountCustomProducts) {
                            if (!discountCustomProduct.isCustomProductAddedToOffer()) {
                                found = true;
                                break;
                            }
                        }
                    }

                    if (found) {
                        AppUtils.showToast("Assortment offer not completed. Add discounted products.");
                        return;
                    }
                }

                // A multi-issue offer is checked with the server first, and the result goes to
                // onItemChanged. If no network is available, it falls through to the direct cart
                // add below.
                if (productBundle.isMultiIssueToConsumer() && AppUtils.isNetworkAvailableOrNotify()) {
                    String offerID = productBundle.getProductBundleID();
                    // Request id 18 is sent with the quantity as a string and the bundle ID.
                    new ApiRequestSender(this).request(18, String.valueOf(quantity), offerID);
                } else {
                    CartManager.getInstance().addToCart(productBundle, quantity, (ApiResultListener) getActivity());
                    AppUtils.hideKeyboard(mProductListOfferQuantityEditText);
                    addedToCart = true;
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        } catch (Exception e) {
            // Only debug builds rethrow.
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) throw e;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause caused by opening the assortment sub-screen leaves the product screen's offer
        // views hidden. Any other pause on the product screen restores them.
        if (!assortmentEditPending && activity instanceof ProductScreenActivity) {
            updateProductScreen(View.VISIBLE);
        }
    }

    /**
     * custom view for assortment offer
     */
    public class AssortmentOfferHeaderView {//Inner class to load assortment offer header view from and hold reference for easy usage
        @BindView(R.id.assortment_offer_edit_products_title_txv)
        TextView mAssortmentOfferTxv;

        @BindView(R.id.assortment_offer_edit_products_btn)
        Button mAssortmentOfferEditProductBtn;

        /**
         * Binding runs before setText, since the title view is only assigned by the bind.
         */
        AssortmentOfferHeaderView(LinearLayout assortmentOfferView, String title) {
            ButterKnife.bind(this, assortmentOfferView);
            mAssortmentOfferTxv.setText(title);
        }

        void setButtonText(int resId) {
            mAssortmentOfferEditProductBtn.setText(resId);
        }
    }
}
