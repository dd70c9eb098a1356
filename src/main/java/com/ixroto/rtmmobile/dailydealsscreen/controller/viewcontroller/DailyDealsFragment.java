/*
 * Shows the list of daily deals and opens a details screen for a tapped deal. On view creation,
 * loadOffers uses the offers JSON cached in preferences when there is any. Otherwise it shows the
 * progress bar and sends request 4, whose result arrives in onItemChanged. That callback shows the
 * deals and writes the response to the cache, so later loads skip the network. The result and
 * error callbacks defer to the base fragment and add a log line.
 */
package com.ixroto.rtmmobile.dailydealsscreen.controller.viewcontroller;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.DividerItemDecoration;
import com.ixroto.rtmmobile.common.controller.modalcontroller.RecyclerTouchListener;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseProductsFragment;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.dailydealsscreen.controller.modalcontroller.DailyDealsRecyclerViewAdapter;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.GetOffersResponseBean;
import com.ixroto.rtmmobile.promosscreen.modal.response.Offer;

import java.util.List;

public class DailyDealsFragment extends BaseProductsFragment implements ActionCallback {
    private static final String logTag = DailyDealsFragment.class.getSimpleName();
    @BindView(R.id.daily_deals_list_recycler_view)
    RecyclerView mDailyDealsRecyclerView;
    private Unbinder unbinder = null;

    /*
       This method redirects to deals details
     */
    private void openDealDetails(DailyDeals deal) {
        DailyDealsDetailsFragment fragment = new DailyDealsDetailsFragment();
        fragment.setDeal(deal);
        if (getActivity() != null) {
            AppUtils.replaceFragment(fragment, getActivity().getSupportFragmentManager(), R.id.products_screen_activity_frame_layout, true, true);
        }
    }

    /*
       This method saves the offers api response in preference storage.
    */
    private void saveOffersResponse(GetOffersResponseBean responseBean) {
        // Serialises the whole response with Gson under the offers_api_response key, the same key
        // loadOffers reads, and records the fetch time.
        try {
            Gson gson = new Gson();
            String responseString = gson.toJson(responseBean);
            AppLog.logError("GetOffersResponseString", "" + responseString);
            AppPrefs.putString("offers_api_response", responseString);
            AppPrefs.updateOffersFetchTimestamp();
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }

    /**
     * This method shows daily deals
     * @param deals daily deals
     */
    private void showDailyDeals(List<DailyDeals> deals) {
        // Does nothing while the field is null. Otherwise it sets up a vertical divider, a linear
        // layout manager and an adapter over deals.
        if (mDailyDealsRecyclerView != null) {
            mDailyDealsRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

            mDailyDealsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            DailyDealsRecyclerViewAdapter dailyDealsRecyclerViewAdapter = new DailyDealsRecyclerViewAdapter(getActivity(), deals);

            mDailyDealsRecyclerView.setAdapter(dailyDealsRecyclerViewAdapter);

            mDailyDealsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                    new RecyclerTouchListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            AppLog.logError(logTag, "Item selected" + view + "::item position" + position);
                            // The tapped position indexes the same list handed to the adapter, so
                            // position 0 opens the first entry of deals.
                            openDealDetails(deals.get(position));

                        }
                    }));

        }
    }

    private void loadOffers() {
        //get from preference first
        final String lastSavedOffersApiResponseString = AppPrefs.getString("offers_api_response");
        AppLog.logError(logTag, "Last saved Offers Api response::" + lastSavedOffersApiResponseString);
        if (!TextUtils.isEmpty(lastSavedOffersApiResponseString)) {

            // Any level of the parsed response may be null, and an empty deal list only logs. In
            // those cases the list stays empty and no request is sent.
            GetOffersResponseBean offersResponse = new Gson().fromJson(lastSavedOffersApiResponseString, GetOffersResponseBean.class);
            if (offersResponse != null) {

                Offer offer = offersResponse.getOffers();
                if (offer != null) {
                    List<DailyDeals> dailyDeals = offer.getDailyDeals();
                    if (dailyDeals != null && dailyDeals.size() > 0) {
                        showDailyDeals(dailyDeals);
                        AppLog.logError(logTag, "List inflated from saved response");
                    } else {
                        AppUtils.logDebug("No Daily Deals");
                    }
                }
            }


        } else {
            //call api
            AppLog.logError(logTag, "calling offers api");
            try {
                // When this check fails, nothing is requested and the progress bar is not shown.
                if (AppUtils.isNetworkAvailableOrNotify()) {
                    mContentLoadingProgressBar.setVisibility(View.VISIBLE);
                    // Request code 4 is the value onItemChanged switches on to recognise the
                    // offers reply.
                    new ApiRequestSender(this).request(4, new String[0]);
                }

            } catch (Exception e) {
                AppLog.logException(e);
                if (AppUtils.isDebugMode())
                    throw e;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_deals, container, false);
        // Views are bound before loadOffers, because showDailyDeals uses the recycler view.
        unbinder = ButterKnife.bind(this, view);

        loadOffers();

        return view;
    }

    @Override
    public void onResult(ErrorInfo errorInfo, int requestCode) {
        super.onResult(errorInfo, requestCode);
        AppLog.logError("GetOffersResponse", "" + errorInfo.getMessage());
    }

    @Override
    public void onError(Exception e, String errorMessage) {
        super.onError(e, errorMessage);
        AppLog.logError("GetOffersResponse", "" + errorMessage);
    }

    @Override
    public void onItemChanged(Object item, int requestCode) {
        super.onItemChanged(item, requestCode);
        // Only request code 4 is handled; any other code is logged as an exception.
        switch (requestCode) {
            case 4:
                try {
                    GetOffersResponseBean offersResponse = (GetOffersResponseBean) item;
                    if (offersResponse != null) {

                        Offer offer = offersResponse.getOffers();
                        if (offer != null) {
                            List<DailyDeals> dailyDeals = offer.getDailyDeals();
                            if (dailyDeals != null && dailyDeals.size() > 0) {
                                showDailyDeals(dailyDeals);

                            } else {
                                AppUtils.logDebug("No Daily Deals");

                            }
                        }

                        //save response for future use
                        saveOffersResponse((GetOffersResponseBean) item);
                    }
                } catch (Exception e) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();

    }
}
