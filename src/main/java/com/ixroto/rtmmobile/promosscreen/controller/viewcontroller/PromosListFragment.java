package com.ixroto.rtmmobile.promosscreen.controller.viewcontroller;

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
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.modalcontroller.DividerItemDecoration;
import com.ixroto.rtmmobile.common.controller.modalcontroller.RecyclerTouchListener;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseProductsFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.promodetailscreen.PromoDetailsFragment;
import com.ixroto.rtmmobile.promosscreen.controller.modalcontroller.PromosListRecyclerViewAdapter;
import com.ixroto.rtmmobile.promosscreen.modal.response.GetOffersResponseBean;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;

import java.util.List;

/**
 * Lists the offers as a tappable list. It also receives the offers API result through
 * ActionCallback, under call purpose 4.
 */
public class PromosListFragment extends BaseProductsFragment implements ActionCallback {

    private static final String logTag = PromosListFragment.class.getSimpleName();
    @BindView(R.id.product_list_title_text_view)
    TextView mProductListTitleTextView;
    @BindView(R.id.product_list_recycler_view)
    RecyclerView mPromosListRecyclerView;

    private PromosListRecyclerViewAdapter promosAdapter;

    private GetOffersResponseBean offersResponse;

    private Unbinder unbinder = null;
    private List<ProductBundle> productBundles = null;

    /**
     * Load the offers, either directly from the saved response or from the API call
     */
    private void loadOffers() {

        // A cached response is shown without any network call. Only when none is cached is call
        // purpose 4 requested.
        offersResponse = CartManager.getInstance().getOffersResponse();

        if (offersResponse != null) {

            showOffers();
            AppLog.logError("OffersRefresh", "List inflated from saved response");

        } else {

            AppLog.logError("OffersRefresh", "calling offers api");

            try {
                // When this returns false, no request is made and the progress bar is not shown.
                if (AppUtils.isNetworkAvailableOrNotify()) {
                    // show progress indicator
                    mContentLoadingProgressBar.setVisibility(View.VISIBLE);

                    // fetch offers from backend (call purpose 4)
                    new ApiRequestSender(this).request(4);
                }
            } catch (Exception e) {
                // Debug builds rethrow so failures surface. Release builds only log, and the list
                // stays empty.
                AppLog.logException(e);
                if (AppUtils.isDebugMode()) {
                    throw e;
                }
            }

        }
    }

      /**
     * Update the adapter with the offers received
     */
    private void showOffers() {

        if (offersResponse != null) {

            // Kept so openOffer can look up an offer by its ID.
            productBundles = offersResponse.getOffers().getProductBundle();

            if (mPromosListRecyclerView != null) {
                // improve performance if you know that changes in content never changes the layout size
                mPromosListRecyclerView.setHasFixedSize(true);

                // add a divider beyond each item
                mPromosListRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

                // use a linear layout manager
                mPromosListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                // specify an adapter
                promosAdapter = new PromosListRecyclerViewAdapter(offersResponse, getActivity());
                mPromosListRecyclerView.setAdapter(promosAdapter);

                // define on item click for list
                // we set the touch listener on the recycler view object
                mPromosListRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new RecyclerTouchListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // callback for clicking on an item
                        AppLog.logError(logTag, "Item selected" + view + "::item position" + position);
                        // This reads the field at click time, so it follows later updates to
                        // offersResponse. The adapter lists the bundles first, so a bundle row's
                        // position indexes the bundle list.
                        openPromoDetail(position, offersResponse);
                    }
                }));
            }
        } else {
            AppLog.logError(logTag, "Offers Response bean is null.");
        }
    }

    /**
     * Opens the details screen of the selected promo
     */
    private void openPromoDetail(int position, GetOffersResponseBean bean) {

        // Custom offer rows follow the bundles and have no details screen.
        if (position >= bean.getOffers().getProductBundle().size()) return;
        AppLog.logError("Basket", "in open promo detail method object is::"+bean.getOffers().getProductBundle().get(position));
        //create the new fragment
        final PromoDetailsFragment promoDetailFragment = new PromoDetailsFragment();
        //set the product bundle
        promoDetailFragment.setProductBundle(bean.getOffers().getProductBundle().get(position));

    // When getActivity() returns null, the detail fragment is built but never shown.
    if (getActivity() != null) {
            // swap the fragment
            AppUtils.replaceFragment(promoDetailFragment, getActivity().getSupportFragmentManager(), R.id.products_screen_activity_frame_layout, true, true);
        }
    }


    /**
     * Stores the response as JSON under "offers_api_response", then updates the fetch timestamp.
     */
    private void saveOffersResponse(GetOffersResponseBean response) {

        try {
            Gson gson = new Gson();
            String json = gson.toJson(response);
            AppLog.logError("GetOffersResponseString", "" + json);
            AppPrefs.putString("offers_api_response", json);
            AppPrefs.updateOffersFetchTimestamp();
        }  catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_products_list, container, false);

        // binding view elements using butter knife library
        unbinder = ButterKnife.bind(this, view);

        // set proper title
        mProductListTitleTextView.setText(getString(R.string.get_promotion_items));

        //clear stale offers if any
        AppPrefs.clearStaleOffers();

        // Must stay after ButterKnife.bind, because showOffers uses the bound RecyclerView.
        loadOffers();

        return view;

    }

    /**
     * Does nothing once the view is unbound, which nulls the RecyclerView. An existing adapter is
     * reused and given the new response.
     */
    protected void refreshOffers() {

        if(mPromosListRecyclerView!=null) {

            offersResponse = CartManager.getInstance().getOffersResponse();

            if (offersResponse != null) {

                productBundles = offersResponse.getOffers().getProductBundle();
                AppLog.logError("OffersRefresh", "New List inflated from saved response");

                if (promosAdapter == null) {

                    AppLog.logVerbose("OffersRefreshUpdate", "New Adapetr ");

                    promosAdapter = new PromosListRecyclerViewAdapter(offersResponse, getActivity());
                    mPromosListRecyclerView.setAdapter(promosAdapter);

                } else {
                    AppLog.logVerbose("OffersRefreshUpdate", "Using existing");
                    promosAdapter.setResponse(offersResponse);
                    promosAdapter.notifyDataSetChanged();
                }
            } else {
                AppLog.logError("OffersRefresh", "Response is not null");
            }

        }
    }

    @Override
    public void onResult(ErrorInfo output, int callPurpose) {
        super.onResult(output, callPurpose);
        AppLog.logError("GetOffersResponse",""+output.getMessage());
    }

    @Override
    public void onError(Exception exception, String error) {
        super.onError(exception, error);
        AppLog.logError("GetOffersResponse",""+error);

    }

    /**
     * Case 4 pairs with request(4) in loadOffers.
     */
    @Override
    public void onItemChanged(Object result, int callPurpose) {
        super.onItemChanged(result, callPurpose);

        switch (callPurpose){

            // offers api response
            case 4 :
                try{

                    // If result is not a GetOffersResponseBean, this throws ClassCastException,
                    // which the catch below handles.
                    saveOffersResponse((GetOffersResponseBean) result);
                    // After saving, the list is taken from CartManager rather than from result.
                    offersResponse = CartManager.getInstance().getOffersResponse();
                    showOffers();

                }
                catch (Exception e){
                    AppLog.logException(e);
                    if (AppUtils.isDebugMode()) {
                        throw e;
                    }

                }
                break;

            default:
                AppLog.logException(new Exception("Incorrect call purpose received"));
                break;
        }

    }

    public void openOffer(String offerID){


       // -1 means no match.
       int index = -1;
        AppLog.logError("openOffer","inPromo list fragment :::"+offerID);
       try {

           if (!TextUtils.isEmpty(offerID)) {

               // show selected offer
               if (productBundles != null) {
                   // There is no break, so when IDs repeat the last case-insensitive match wins.
                   for (int i = 0; i < productBundles.size(); i++) {
                       if (productBundles.get(i).getProductBundleID().equalsIgnoreCase(offerID)) {
                           index=i;
                       }
                   }
               }

               if (index >= 0) {

                   // bring the selected offer into view
                   mPromosListRecyclerView.scrollToPosition(index);
               }

           }
       }

       catch (Exception e){
           AppLog.logException(e);
           if (AppUtils.isDebugMode()) {
               throw e;
           }
       }


    }

    // releases the view bindings
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is set only in onCreateView and is null until then.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        //refresh offers list if there are any updates in offer stored status
        if(CartManager.getInstance().isOffersEnabled()){
            refreshOffers();
            // Reset after refreshing, so each setOffersEnabled(true) triggers one refresh.
            CartManager.getInstance().setOffersEnabled(false);
        }
    }

}
