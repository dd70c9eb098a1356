/*
 * Each keystroke reruns search, which rebuilds the results list in place and notifies the adapter.
 * Products come from the JSON saved under products_api_response; bundles and custom offers come
 * from CartManager's offers answer. Clicks come back through ResultClickListener as JSON plus a
 * type. A back-stack listener hides the search views while a bundle is open and shows them again
 * once it is popped.
 */
package com.ixroto.rtmmobile.searchscreen.controller.viewcontroller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.productscreen.modal.response.GetProductsApiResponseBean;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promodetailscreen.PromoDetailsFragment;
import com.ixroto.rtmmobile.promosscreen.modal.response.CustomOffer;
import com.ixroto.rtmmobile.promosscreen.modal.response.GetOffersResponseBean;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.searchscreen.controller.modalcontroller.ResultClickListener;
import com.ixroto.rtmmobile.searchscreen.controller.modalcontroller.SearchResultsListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the saved products and offers by name, brand or description as the user types. A
 * product opens in SearchResultDetailsActivity; a bundle opens here, in
 * activity_search_content_layout.
 */
public class SearchScreenActivity extends BaseNavigationDrawerActivity implements ResultClickListener {

    /**
     * Final and only mutated in place, because the adapter holds this same list; assigning a new
     * list would leave the adapter showing the old one.
     */
    private final List<Object> results = new ArrayList<>();

    private SearchResultsListAdapter resultsAdapter;

    private View mSearchViews;

    @Override
    public String getScreenName() {
        return "Search Screen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_search, mContentLayout, true);
        mSearchViews = findViewById(R.id.search_views_layout);

        RecyclerView resultsRecyclerView = (RecyclerView) findViewById(R.id.search_results_recycler_view);
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultsAdapter = new SearchResultsListAdapter(results, this);
        resultsRecyclerView.setAdapter(resultsAdapter);

        ((EditText) findViewById(R.id.search_edit_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches on every change, with no delay or batching.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The search field and results give way while an offer is open over them.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                mSearchViews.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Fills the results with the saved products, bundles and custom offers that match the query.
     */
    private void search(String query) {
        // Cleared first, so a blank query or one with no matches leaves the list empty.
        results.clear();
        // Results keep a fixed order: products, then bundles, then custom offers, each in its
        // source order.
        if (!TextUtils.isEmpty(query.trim())) {
            String savedProducts = AppPrefs.getString("products_api_response");
            if (!TextUtils.isEmpty(savedProducts)) {
                // The saved answer is parsed again on every keystroke, so the search always sees
                // the latest saved products.
                for (Product product : new Gson().fromJson(savedProducts, GetProductsApiResponseBean.class).getProducts()) {
                    if (matches(query, product.getName(), product.getBrand(), product.getDescription())) {
                        results.add(product);
                    }
                }
            }
            GetOffersResponseBean offersResponse = CartManager.getInstance().getOffersResponse();
            // Each level is null-checked, so a missing offers answer or section simply adds
            // nothing.
            if (offersResponse != null && offersResponse.getOffers() != null) {
                if (offersResponse.getOffers().getProductBundle() != null) {
                    for (ProductBundle productBundle : offersResponse.getOffers().getProductBundle()) {
                        if (matches(query, productBundle.getName(), productBundle.getDescription())) {
                            results.add(productBundle);
                        }
                    }
                }
                if (offersResponse.getOffers().getCustomOffers() != null) {
                    for (CustomOffer customOffer : offersResponse.getOffers().getCustomOffers()) {
                        if (matches(query, customOffer.getName(), customOffer.getDescription())) {
                            results.add(customOffer);
                        }
                    }
                }
            }
        }
        // Notified even for a blank query, so clearing the field empties the list on screen.
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * True when one of the fields holds the query, ignoring case and surrounding blanks.
     */
    public static boolean matches(String query, String... fields) {
        // Trimmed and lower-cased with the default locale, the same locale used for the fields.
        // Example: the query " Cola " becomes "cola" and matches a name "Sparkling COLA Can".
        String needle = query.trim().toLowerCase(Locale.getDefault());
        for (String field : fields) {
            // Null fields are skipped. A blank query would match any non-null field, since every
            // string contains the empty string, which is why search checks for blanks first.
            if (field != null && field.toLowerCase(Locale.getDefault()).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResultClicked(String selectedItem, int type) {
        // Type 1 is a product, shown in its own activity with its JSON passed as the extra.
        if (type == 1) {
            Intent intent = new Intent(this, SearchResultDetailsActivity.class);
            intent.putExtra(SearchResultDetailsActivity.EXTRA_PRODUCT, selectedItem);
            startActivity(intent);
        } else if (type == 2) {
            PromoDetailsFragment promoDetailsFragment = new PromoDetailsFragment();
            promoDetailsFragment.setProductBundle(new Gson().fromJson(selectedItem, ProductBundle.class));
            AppUtils.replaceFragment(promoDetailsFragment, getSupportFragmentManager(), R.id.activity_search_content_layout, true, true);
        }
    }
}
