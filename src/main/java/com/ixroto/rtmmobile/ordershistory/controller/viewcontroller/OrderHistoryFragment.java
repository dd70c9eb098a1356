/*
 * Shows a list of past orders fetched from the server, or an empty-content view when none come
 * back. onCreateView inflates the layout, binds the recycler and empty views, then sends request
 * type 7 through ApiRequestSender with this fragment as the ActionCallback. The reply arrives in
 * onItemChanged, which reads the orders from a GetOrderHistoryResponse, fills the list and passes
 * a tapped row to the OrderSelectionListener taken from the host context in onAttach. Failures
 * arrive in onResult or onError and become user messages. onAttach must have run before any row
 * tap, and onDestroyView releases the view bindings.
 */
package com.ixroto.rtmmobile.ordershistory.controller.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.DividerItemDecoration;
import com.ixroto.rtmmobile.common.controller.modalcontroller.RecyclerTouchListener;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.ordershistory.controller.modalcontroller.OrderHistoryAdapter;
import com.ixroto.rtmmobile.ordershistory.controller.modalcontroller.OrderSelectionListener;
import com.ixroto.rtmmobile.ordershistory.modal.response.GetOrderHistoryResponse;
import com.ixroto.rtmmobile.ordershistory.modal.response.Order;

import java.util.List;

/**
 * Screen for handling Order History
 */
public class OrderHistoryFragment extends BaseFragment implements ActionCallback {
    /**
     * Tag passed to every AppLog call in this class.
     */
    private static final String logTag = OrderHistoryFragment.class.getSimpleName();
    @BindView(R.id.order_history_recycler_view)
    RecyclerView mOrderHistoryRecyclerView;
    /**
     * Holds the last list received; the adapter and the row-tap handler share this same list, so a
     * tapped position indexes the order that the row shows.
     */
    private List<Order> orders;
    @BindView(R.id.empty_view_root_layout)
    LinearLayout mEmptyContentView;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding the same bindings a second time
     * throws IllegalStateException.
     */
    private Unbinder unbinder = null;
    /**
     * The host activity, cast in onCreateView; used as the Context for the layout manager, divider
     * and touch listener.
     */
    private OrderHistoryActivity activity;
    /**
     * Receives the chosen Order; assigned in onAttach from the attaching context.
     */
    private OrderSelectionListener listener;

    /***
     * Requests the order history from the server when the network is available.
     */

    private void fetchOrderHistory() {
        try {
            // When the network is unavailable nothing is sent, and the helper is left to notify
            // the user.
            if (AppUtils.isNetworkAvailableOrNotify())
            {
                // 7: order history request
                new ApiRequestSender(this).request(7);
            }
        } catch (Exception e) {
            AppLog.logException(e);
            // In debug builds the exception is rethrown after logging so it surfaces during
            // development; release builds only log it.
            if (AppUtils.isDebugMode()) {
                throw e;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Throws ClassCastException if the fragment is hosted by any other activity.
        activity = (OrderHistoryActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        // Views are bound before the request goes out, so the fields used in onItemChanged are set
        // when the reply is handled.
        unbinder = ButterKnife.bind(this, view);
        try {
            //fetching the order history from the server if network available.
            if (AppUtils.isNetworkAvailableOrNotify()) {
                fetchOrderHistory();
            }

        } catch (Exception e) {
            AppLog.logException(e);
        }


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time if the host does not implement OrderSelectionListener,
            // rethrowing with a message that names the context.
            listener = (OrderSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OrderHistoryListener");
        }
    }

    @Override
    public void onResult(ErrorInfo error, int requestType) {

        // Server-reported error for any request type; logged and then shown through AppUtils.
        AppLog.logError(logTag, "apiError : " + error.getMessage());
        AppUtils.showError(error);
    }

    @Override
    public void onError(Exception exception, String message) {
        AppLog.logError(logTag, "exceptionCaught : " + message);
        // Transport or processing failure; the detail stays in the log and the user sees a generic
        // message.
        showMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(Object responseFromServer, int requestType) {
        AppLog.logError(logTag, "responseFromServer : " + responseFromServer);
        // The request type tells which request this reply belongs to; only type 7 is sent from
        // this fragment.
        switch (requestType) {
            // order history request
            case 7:
                try {
                    // A reply of the wrong type, or a null order list, throws here or on the next
                    // line and drops into the catch below.
                    orders = ((GetOrderHistoryResponse) responseFromServer).getOrders();
                    AppLog.logError(logTag, "order List size : " + orders.size());
                    // For example, three orders show the list and hide the empty view, while zero
                    // orders do the reverse.
                    if (orders.size() > 0) {
                        mOrderHistoryRecyclerView.setVisibility(View.VISIBLE);
                        mEmptyContentView.setVisibility(View.GONE);
                        mOrderHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        mOrderHistoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        mOrderHistoryRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
                        mOrderHistoryRecyclerView.setAdapter(new OrderHistoryAdapter(orders));
                        mOrderHistoryRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, new RecyclerTouchListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position comes from the touch listener and is looked up in the
                                // orders field, which is the same list the adapter shows.
                                listener.onOrderSelected(orders.get(position));

                            }
                        }));
                    } else {
                        mOrderHistoryRecyclerView.setVisibility(View.GONE);
                        mEmptyContentView.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // Any failure while filling the list is logged and reported to the user, and
                    // the views are left as they were.
                    AppLog.logException(e);
                    showMessage(getString(R.string.there_was_issue));
                }
                break;
            default:
                // Any other request type is only logged; the views are not touched.
                AppLog.logException(new Exception("Incorrect call purpose received"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep the destroyed views.
        unbinder.unbind();
    }
}
