/*
 * Shows the product list, taking it from the JSON saved in AppPrefs under "products_api_response"
 * when present, and otherwise requesting it from the API with call purpose 3. The API result
 * arrives through onItemChanged, which fills the list and saves the response so later loads skip
 * the network. The last parsed response is kept in productsResponse, and taps from the adapter
 * index into its product list by position. onResume rebuilds the list from the saved JSON only
 * when CartManager has its bundle flag set, then clears that flag.
 */
package com.ixroto.rtmmobile.productscreen.controller.viewcontroller;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.modalcontroller.DividerItemDecoration;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseProductsFragment;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productdetailsscreen.controller.viewcontroller.ProductDetailsFragment;
import com.ixroto.rtmmobile.productscreen.controller.modalcontroller.ProductListRecyclerViewAdapter;
import com.ixroto.rtmmobile.productscreen.modal.response.GetProductsApiResponseBean;

import java.util.List;

public class ProductsListFragment extends BaseProductsFragment implements ActionCallback, ProductListRecyclerViewAdapter.OnProductActionListener {
    private static final String TAG = ProductsListFragment.class.getSimpleName();

    @BindView(R.id.product_list_title_text_view)
    TextView mProductListTitleTextView;

    @BindView(R.id.product_list_recycler_view)
    RecyclerView mProductListRecyclerView;

    /**
     * Replaced with a new adapter by populateList on each call; refreshProductList reuses it when
     * it already exists.
     */
    private ProductListRecyclerViewAdapter productListAdapter;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder = null;
    /**
     * Must describe the same list the adapter shows, since onProductAction uses adapter positions
     * to index into it.
     */
    private GetProductsApiResponseBean productsResponse;

    public ProductsListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products_list, container, false);
        // Binding must come before the title is set, because the bound fields are null until then.
        unbinder = ButterKnife.bind(this, view);
        mProductListTitleTextView.setText(getString(R.string.order_products));
        AppPrefs.clearStaleProducts();

        // Runs after AppPrefs.clearStaleProducts, so the saved response that loadProducts reads is
        // whatever state that call leaves.
        loadProducts();
        return view;

    }

    // re-reads the saved products response and updates the shown list
    protected void refreshProductList() {
        // The view fields are null once the view is unbound after onDestroyView, so this does
        // nothing in that state.
        if (mProductListRecyclerView != null) {
            String lastApiResponse = AppPrefs.getString("products_api_response");
            AppLog.logError(TAG, "Last Product Api response::" + lastApiResponse);
            if (!TextUtils.isEmpty(lastApiResponse)) {
                try {
                    productsResponse = new Gson().fromJson(lastApiResponse, GetProductsApiResponseBean.class);
                    AppLog.logVerbose(TAG, "Updating product list");
                    // The first refresh creates the adapter; later ones swap its list and notify,
                    // which keeps the same adapter and scroll state.
                    if (productListAdapter == null) {
                        productListAdapter = new ProductListRecyclerViewAdapter(productsResponse.getProducts(), getActivity(), this);
                        mProductListRecyclerView.setAdapter(productListAdapter);
                    } else {
                        productListAdapter.setProducts(productsResponse.getProducts());
                        productListAdapter.notifyDataSetChanged();
                    }
                } catch (JsonSyntaxException jsonException) {
                    AppLog.logException(jsonException);
                }

            } else {
                AppLog.logError(TAG, "Response is empty");
            }
        }
    }

    @Override
    public void onProductAction(int position, int action) {
        switch (action) {
            case ON_CART_ACTION:
                if (productsResponse != null) {
                    // A tap before any response is parsed does nothing, because productsResponse
                    // is still null.
                    openProductDetails(position, productsResponse);
                }
                break;

            case ON_DETAIL_ACTION:
                if (productsResponse != null) {
                    // Only the first bundle ID of the tapped product is passed to openOffer and
                    // logged.
                    List<String> bundleIds = productsResponse.getProducts().get(position).getProductBundleIDs();
                    if (getActivity() != null && getActivity() instanceof ProductScreenActivity) {
                        ((ProductScreenActivity) getActivity()).openOffer(bundleIds.get(0));
                    }
                    AppLog.logError("openOffer", "clicked num offer to open :::" + bundleIds.get(0));
                }
                break;

        }
    }

    /**
     * Replaces the content of products_screen_activity_frame_layout with the details of the
     * product at the given position. Nothing is replaced when getActivity() returns null.
     */
    private void openProductDetails(int position, GetProductsApiResponseBean productsResponse) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_position_clicked", position);

        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        // The Product object from the current response is handed over directly rather than
        // rebuilt.
        productDetailsFragment.setProduct(productsResponse.getProducts().get(position));
        if (getActivity() != null) {
            AppUtils.replaceFragment(productDetailsFragment, getActivity().getSupportFragmentManager(), R.id.products_screen_activity_frame_layout, true, true);
        }

    }

    @Override
    public void onResult(ErrorInfo errorInfo, int callPurpose) {
        // Base handling runs first; this override only adds logging.
        super.onResult(errorInfo, callPurpose);
        AppLog.logError("GetProductResponse", "" + errorInfo.getMessage());
    }

    @Override
    public void onError(Exception e, String errorDescription) {
        super.onError(e, errorDescription);
        AppLog.logError("GetProductResponse", "" + errorDescription);
    }

    @Override
    public void onItemChanged(Object object, int type) {
        AppLog.logError("GetProductResponse", "" + object);
        super.onItemChanged(object, type);
        // type carries the call purpose, so 3 matches the request(3, ...) made in loadProducts;
        // any other value is logged as an error.
        switch (type) {
            case 3: {
                try {
                    // A failed cast or population is caught, logged, and rethrown only in debug
                    // mode.
                    productsResponse = (GetProductsApiResponseBean) object;
                    populateList(productsResponse);
                    // Saving comes after populating, so a failure while populating means the
                    // response is not stored.
                    saveProductsResponse((GetProductsApiResponseBean) object);
                } catch (Exception e) {
                    AppLog.logException(e);
                    if (AppUtils.isDebugMode())
                        throw e;
                }
                break;
            }
            default:
                AppLog.logException(new Exception("Incorrect call purpose received"));
                break;
        }
    }

    private void loadProducts() {
        String lastApiResponse = AppPrefs.getString("products_api_response");
        AppLog.logError(TAG, "Last Product Api response::" + lastApiResponse);
        // A saved response always wins over the network: if the key holds any non-empty text, no
        // API call is made.
        if (!TextUtils.isEmpty(lastApiResponse)) {
            productsResponse = new Gson().fromJson(lastApiResponse, GetProductsApiResponseBean.class);
            populateList(productsResponse);
            AppLog.logError(TAG, "List inflated from saved response");
        } else {
            AppLog.logError(TAG, "calling products api");
            try {
                // When this returns false, nothing is requested and the list stays empty.
                if (AppUtils.isNetworkAvailableOrNotify()) {
                    mContentLoadingProgressBar.setVisibility(View.VISIBLE);
                    // Call purpose 3 with no arguments; the result comes back through
                    // onItemChanged with type 3.
                    new ApiRequestSender(this).request(3, new String[0]);
                }
            } catch (Exception ex) {
                AppLog.logException(ex);
                if (AppUtils.isDebugMode())
                    throw ex;
            }
        }
    }

    private void saveProductsResponse(GetProductsApiResponseBean productsResponse) {
        try {
            String json = new Gson().toJson(productsResponse);
            AppLog.logError("GetProductResponseString", "" + json);
            // Written under the same key that loadProducts and refreshProductList read, then the
            // fetch timestamp is updated.
            AppPrefs.putString("products_api_response", json);
            AppPrefs.updateProductFetchTimestamp();
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode())
                throw e;
        }
    }

    private void populateList(GetProductsApiResponseBean productsResponse) {
        if (mProductListRecyclerView != null) {
            mProductListRecyclerView.setHasFixedSize(true);//adapter changes do not affect the view's size
            mProductListRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            mProductListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // specify an adapter
            productListAdapter = new ProductListRecyclerViewAdapter(productsResponse.getProducts(), getActivity(), this);
            mProductListRecyclerView.setAdapter(productListAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are released, which is why refreshProductList and
        // populateList check mProductListRecyclerView for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload the list when the cart manager has flagged a change
        if (CartManager.getInstance().isBundleEnabled()) {
            refreshProductList();
            // The flag is cleared after the refresh, so later resumes skip reloading until it is
            // set again.
            CartManager.getInstance().setBundleEnabled(false);
        }
    }
}
