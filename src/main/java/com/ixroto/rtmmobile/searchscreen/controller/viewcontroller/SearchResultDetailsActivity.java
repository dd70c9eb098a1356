/*
 * Decodes the product from the intent's JSON extra and hands it to a new ProductDetailsFragment
 * placed in the drawer layout's content root.
 */
package com.ixroto.rtmmobile.searchscreen.controller.viewcontroller;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.productdetailsscreen.controller.viewcontroller.ProductDetailsFragment;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;

/**
 * Shows the details of a product found by search. ProductDetailsFragment sets RESULT_OK and
 * finishes this screen once the product is added to the cart.
 */
public class SearchResultDetailsActivity extends BaseNavigationDrawerActivity {

    /**
     * The product, as JSON.
     */
    static final String EXTRA_PRODUCT = "search_result_product";

    @Override
    public String getScreenName() {
        return "Search Result Details Screen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        // The extra holds the JSON that SearchScreenActivity passes for a clicked product; it is
        // parsed again on every onCreate.
        productDetailsFragment.setProduct(new Gson().fromJson(getIntent().getStringExtra(EXTRA_PRODUCT), Product.class));
        // Runs on every onCreate, so each creation builds and places a fresh fragment.
        AppUtils.replaceFragment(productDetailsFragment, getSupportFragmentManager(), R.id.drawer_activity_content_root_layout, false, true);
    }
}
