/*
 * Shows the cart items in a list, or an empty-state view when there are none. Every change is
 * reported to the host activity through ShoppingCartListener so it can refresh the bottom-panel
 * totals and the place-order button. onCreateView binds the views, sets up the activity's panel
 * and title, builds the adapter over the list from CartManager, and calls refreshList. Later,
 * refresh redraws the same list and onItemRemoved rechecks its size after a removal.
 */
package com.ixroto.rtmmobile.shopping.controller.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.modalcontroller.DividerItemDecoration;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.shopping.controller.modalcontroller.ShoppingCartAdapter;

import java.util.List;

public class ShoppingCartFragment extends BaseFragment {

    private static final String TAG = ShoppingCartFragment.class.getSimpleName();
    @BindView (R.id.shopping_cart_recycler_view)
    RecyclerView mShoppingCartRecyclerView;
    @BindView (R.id.empty_view_root_layout)
    LinearLayout mEmptyContentView;
    @BindView (R.id.empty_view_title_txv)
    TextView     mEmptyTitleTV;
    @BindView (R.id.empty_view_desc_txv)
    TextView     mEmptyDescTV;
    /**
     * Mixed item types from CartManager. onItemClick dispatches on each item's runtime type.
     */
    private List<Object>               cartItems;
    private Unbinder                   unbinder = null;
    private ShoppingCartAdapter        adapter  = null;
    /**
     * The host activity, set in onAttach. If the host does not implement the interface, this stays
     * null outside debug mode.
     */
    private ShoppingCartListener       listener;
    /**
     * Taken from getActivity in onCreateView. It serves as the Context for the layout manager and
     * divider and receives the panel and title setup.
     */
    private ShoppingCartActivity       activity;

    private void showEmptyView() {
        mShoppingCartRecyclerView.setVisibility(View.GONE);
        mEmptyContentView.setVisibility(View.VISIBLE);
        // Passing true makes the activity disable the place-order button for an empty cart.
        listener.refreshOrderTotals(true);
    }

    /**
     * A size of 0 switches to the empty view. Otherwise the list is shown, a new layout manager
     * and animator are set, and the totals are refreshed with the button enabled.
     */
    private void refreshList() {
        AppLog.logError("Basket", "cart list received in Shopping cart fragment" + cartItems);
        if (cartItems.size() == 0) {
            showEmptyView();
        } else {
            mShoppingCartRecyclerView.setVisibility(View.VISIBLE);
            mShoppingCartRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            mShoppingCartRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The divider is added once per list view, before its adapter is first set, so
            // repeated refreshes do not stack dividers.
            if (mShoppingCartRecyclerView.getAdapter() == null)
                mShoppingCartRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
            mShoppingCartRecyclerView.setAdapter(adapter);
            mEmptyContentView.setVisibility(View.GONE);
            listener.refreshOrderTotals(false);
        }
    }
    // Public API

    public void refresh() {
        // Before onCreateView has built the adapter, a call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            refreshList();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ShoppingCartListener) context;
        } catch (ClassCastException castException) {
            /** The parent activity does not implement the listener interface */
            if (AppUtils.isDebugMode())
                throw new ClassCastException(context.toString() + " must implement ShoppingCartListener");

        }
    }

    //*******************************************************************************************
    // Cart item callbacks
    //*******************************************************************************************

    public void onItemClick(View view, int position) {

        // Items of any type other than the three checked here do nothing when clicked.
        if (cartItems.get(position) instanceof Product) {
            listener.openProductDetails(position, (Product) cartItems.get(position));
        } else if (cartItems.get(position) instanceof ProductBundle) {
            listener.openPromoDetails(position, (ProductBundle) cartItems.get(position));
        } else if (cartItems.get(position) instanceof DailyDeals) {
            listener.openDailyDealsDetails(position, (DailyDeals) cartItems.get(position));
        }

    }

    public void onItemRemoved(int position) {
        // The size check below reads cartItems after the removal. A cart left empty switches to
        // the empty view; otherwise only the totals are refreshed.
        CartManager.getInstance().removeFromCart(cartItems.get(position));

        if (cartItems != null) {
            if (cartItems.size() == 0) {
                showEmptyView();
            } else if (cartItems.size() > 0) {
                listener.refreshOrderTotals(false);
            }
        }
    }
    // Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = (ShoppingCartActivity) getActivity();

        cartItems = CartManager.getInstance().getCartItems();
        View layout = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        // Binding must come first, because the empty-state texts and refreshList both use the
        // bound fields.
        unbinder = ButterKnife.bind(this, layout);

        // Runs on every view creation, so coming back to the cart restores the place-order panel
        // and the cart title.
        if (activity != null) {
            activity.initPanelListener();
            activity.setToolbarTitle(R.string.shopping_cart);
        }
        mEmptyTitleTV.setText(getString(R.string.empty_cart));
        mEmptyDescTV.setText(getString(R.string.browse_for_products));

        cartItems = CartManager.getInstance().getCartItems();
        adapter = new ShoppingCartAdapter(cartItems, getActivity(), this);

        refreshList();

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. The next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Implemented by the host activity. The three open methods receive the clicked item and its
     * list position. refreshOrderTotals recomputes the panel totals, with hide true for an empty
     * cart.
     */
    public interface ShoppingCartListener {

        void openProductDetails(int position, Product product);

        void openDailyDealsDetails(int position, DailyDeals deal);

        void openPromoDetails(int position, ProductBundle promo);

        void refreshOrderTotals(boolean hide);
    }
}
