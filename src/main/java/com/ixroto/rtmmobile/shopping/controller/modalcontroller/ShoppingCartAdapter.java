/*
 * Shows a RecyclerView of cart rows from a mixed list whose elements may be Product,
 * ProductBundle, CustomOffer or DailyDeals. getItemViewType maps each element's class to a type
 * code. Every row inflates the same layout, and bindHolder shows the single-product section or the
 * offer header and product container to suit that code. An offer fills its container with one
 * inflated product row per rule or discount product, with each quantity scaled by the offer's used
 * count. A tap on the remove icon first goes to the fragment, and the adapter is notified
 * afterwards.
 */
package com.ixroto.rtmmobile.shopping.controller.modalcontroller;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartItemMapper;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.viewcontroller.NormalProductView;
import com.ixroto.rtmmobile.common.modal.CartItem;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.OrderCalculator;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.CustomOffer;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleCustomProduct;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleDiscountedProduct;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter {

    private static final String TAG = ShoppingCartAdapter.class.getSimpleName();

    /**
     * Used to inflate rows, to read format strings and as the Picasso context.
     */
    private FragmentActivity context = null;

    /**
     * Held by reference as given and never changed here, so row count and positions follow whoever
     * owns the list.
     */
    private List<Object> items;

    private ShoppingCartFragment fragment = null;

    public ShoppingCartAdapter(List<Object> items, FragmentActivity context, ShoppingCartFragment shoppingCartFragment) {
        this.items = items;
        this.context = context;
        fragment = shoppingCartFragment;
    }

    /**
     * Fills one product row from a CartItem. Example: quantity 3 at unit price "2.50" shows a
     * per-case price and a total formatted from "7.5". A discounted item hides the per-case price
     * and shows a total formatted from "0".
     */
    private void bindNormalProduct(final NormalProductView view, CartItem cartItem) {

        view.mProductNameTextView.setText(cartItem.getBrand());
        view.mProductDescTextView.setText(cartItem.getName());
        int quantity = cartItem.getQuantity();

        String pricePerCase = "0";
        String total = context.getString(R.string.currency_code_format, "0");
        boolean isDiscounted = cartItem.isDiscounted();
        if (!isDiscounted) {
            // Unit price will only be set when it is not discounted.

            String currencyCode = context.getString(R.string.currency_code);
            pricePerCase = context.getString(R.string.currency_code_format_per_case, currencyCode, OrderCalculator.formatDecimal(cartItem.getUnitPrice()));
            // Float.parseFloat throws on a null or non-numeric unit price, and the exception
            // reaches bindHolderSafely.
            total = context.getString(R.string.currency_code_format, OrderCalculator.formatDecimal(String.valueOf(quantity * Float.parseFloat(cartItem.getUnitPrice()))));
            view.mProductSingleCaseAmountTextView.setVisibility(View.VISIBLE);
        } else {
            view.mProductSingleCaseAmountTextView.setVisibility(View.GONE);
        }
        view.mProductNumberOfOffersTextView.setSelected(isDiscounted);
        int format = R.string.multiple_case;
        // Only a quantity of 1 uses the singular text; 0 and every larger value use the plural
        // format.
        if (quantity == 1)
            format = R.string.one_case;
        view.mProductNumberOfOffersTextView.setText(context.getString(format, quantity));
        view.mProductSingleCaseAmountTextView.setText(pricePerCase);
        view.mProductTotalAmountTextView.setText(total);
        String url = cartItem.getUrl();
        // A null URL cancels any pending load and clears the image a reused row showed.
        if (url != null) {
            Picasso.with(context).load(url).into(view.mNormalProductImv);
        } else {
            Picasso.with(context).cancelRequest(view.mNormalProductImv);
            view.mNormalProductImv.setImageDrawable(null);
        }
    }

    /**
     * Input that is not a DailyDeals leaves an empty description, empty lists and usedCount 0. The
     * deal's getters may return null lists, which the checks below allow for.
     */
    private void bindDailyDeals(ShoppingCartViewHolder viewHolder, Object dailyDeals) {
        String description = "";
        List<RuleDiscountedProduct> ruleProducts = new ArrayList<RuleDiscountedProduct>();
        List<RuleDiscountedProduct> discountProducts = new ArrayList<>();
        int usedCount = 0;
        if (dailyDeals instanceof DailyDeals) {
            DailyDeals deal = (DailyDeals) dailyDeals;
            description = deal.getDescription();

            ruleProducts = deal.getRuleProducts();
            discountProducts = deal.getDiscountProducts();
            usedCount = deal.getUsed();

        }
        viewHolder.mOfferDescriptionTextView.setText(description);
        if (ruleProducts != null && discountProducts != null) {
            AppLog.logError("TAG", "List sizes are : " + ruleProducts.size() + " ---  " + discountProducts.size());
        }
        // The container ends up visible here, whatever visibility bindHolder gave it.
        viewHolder.mOffersNormalProductContainerLayout.setVisibility(View.VISIBLE);
        // A recycled holder still holds product rows from the offer it showed last, so they are
        // removed before new ones are added.
        viewHolder.mOffersNormalProductContainerLayout.removeAllViews();
        if (ruleProducts != null && ruleProducts.size() > 0) {
            addProductViews(CartItemMapper.toCartItems(ruleProducts, false), viewHolder.mOffersNormalProductContainerLayout, usedCount);
        }
        // Discount products follow the rule products and are mapped with the discounted flag set,
        // so their rows hide the unit price.
        if (discountProducts != null && discountProducts.size() > 0) {
            addProductViews(CartItemMapper.toCartItems(discountProducts, true), viewHolder.mOffersNormalProductContainerLayout, usedCount);

        }

    }

    /**
     * Inflating with no parent drops the row's XML layout parameters, so addView gives each row
     * the container's default parameters.
     */
    private void addProductViews(List<CartItem> productList, LinearLayout parentView, int usedCount) {

        for (CartItem item : productList) {
            RelativeLayout rootView = (RelativeLayout) context.getLayoutInflater().inflate(R.layout.item_product_common,
                    null, false);
            // Each product's quantity is scaled by how often the offer is used.
            item.setQuantity(item.getQuantity() * usedCount);
            // Example: quantity 2 with usedCount 3 becomes 6, and the row shows the plural text
            // for 6. A usedCount of 0 turns every quantity into 0.
            bindNormalProduct(new NormalProductView(rootView), item);
            parentView.addView(rootView);
        }
    }


    /**
     * Appends each custom rule's discounted products to items. A null rule list adds nothing, but
     * each rule's inner list must be non-null because size() is called on it.
     */
    private void addCustomProducts(List<RuleDiscountedProduct> items, List<RuleCustomProduct> custResponse) {
        if (custResponse != null) {
            for (RuleCustomProduct rule : custResponse) {
                if (rule.getRuleBrandRuleDiscountedProduct().size() > 0) {
                    items.addAll(rule.getRuleBrandRuleDiscountedProduct());
                }
            }
        }
    }


    private void bindHolder(final ShoppingCartViewHolder holder, int position) {

        // The type is worked out again from items, so the cast in each branch matches the
        // element's class.
        switch (getItemViewType(position)) {

            case ShoppingCartAdapter.PRODUCT_COMMON:
                holder.mOfferHeaderLayout.setVisibility(View.GONE);
                holder.mOffersNormalProductContainerLayout.setVisibility(View.GONE);
                holder.mNormalProductRootLayout.setVisibility(View.VISIBLE);
                final Product product = (Product) items.get(position);
                CartItem cartItem = CartItemMapper.toCartItem(product);
                bindNormalProduct(holder.productView, cartItem);
                break;
            // Bundles and custom offers share the special-order title, and bindProductBundle
            // branches on the element's real class.
            case ShoppingCartAdapter.SPECIAL_ORDER:
            case ShoppingCartAdapter.CUSTOMER_OFFER:
                holder.mOfferHeaderLayout.setVisibility(View.VISIBLE);
                holder.mOfferTitleTextView.setText(R.string.special_order);
                holder.mOffersNormalProductContainerLayout.setVisibility(View.VISIBLE);
                holder.mNormalProductRootLayout.setVisibility(View.GONE);
                bindProductBundle(holder, items.get(position));
                break;
            case ShoppingCartAdapter.DAILY_DEALS:
                holder.mOfferHeaderLayout.setVisibility(View.VISIBLE);
                holder.mOfferTitleTextView.setText(R.string.daily_deals);
                holder.mOffersNormalProductContainerLayout.setVisibility(View.GONE);
                holder.mNormalProductRootLayout.setVisibility(View.GONE);
                bindDailyDeals(holder, items.get(position));
                break;
            // An unknown element (type 0) is only logged, and the recycled row keeps its earlier
            // visibility and content.
            default:
                AppLog.logError(TAG, "Wrong Item View Type");
                return;
        }


        AppLog.logError(TAG, "Setting data to the RecyclerView");

    }

    /**
     * Builds the same product container as bindDailyDeals. A ProductBundle contributes its lists
     * together with its custom-rule products, a CustomOffer contributes its section lists, and any
     * other input leaves the container empty.
     */
    private void bindProductBundle(ShoppingCartViewHolder viewHolder, Object data) {

        String description = "";
        List<RuleDiscountedProduct> ruleProducts = new ArrayList<RuleDiscountedProduct>();
        List<RuleDiscountedProduct> discountProducts = new ArrayList<>();
        int usedCount = 0;

        if (data instanceof ProductBundle) {
            ProductBundle productBundle = (ProductBundle) data;
            description = productBundle.getDescription();

            List<RuleDiscountedProduct> rp = productBundle.getRuleProducts();
            List<RuleDiscountedProduct> dp = productBundle.getDiscountProducts();

            List<RuleCustomProduct> rcr = productBundle.getRuleCustomProducts();
            List<RuleCustomProduct> rcd = productBundle.getDiscountCustomProducts();
            // The bundle's lists are copied into local ones, so the custom products appended next
            // do not end up in the bundle's own lists.
            if (rp != null) ruleProducts.addAll(rp);
            if (dp != null) discountProducts.addAll(dp);
            this.addCustomProducts(ruleProducts, rcr);
            this.addCustomProducts(discountProducts, rcd);
            usedCount = productBundle.getUsed();

        } else if (data instanceof CustomOffer) {
            CustomOffer customOffer = (CustomOffer) data;

            description = customOffer.getDescription();

            if (customOffer.getRuleSection() != null && customOffer.getRuleSection().getRuleProducts() != null) {
                ruleProducts = customOffer.getRuleSection().getRuleProducts();
            }
            if (customOffer.getDiscountSection() != null && customOffer.getDiscountSection().getDiscountProducts() != null) {
                discountProducts = customOffer.getDiscountSection().getDiscountProducts();
            }

            // A custom offer counts as used once, so its product quantities are shown unscaled.
            usedCount = 1;

        }
        viewHolder.mOfferDescriptionTextView.setText(description);

        if (ruleProducts != null && discountProducts != null) {
            AppLog.logError("TAG", "List sizes are : " + ruleProducts.size() + " ---  " + discountProducts.size());
        }

        viewHolder.mOffersNormalProductContainerLayout.setVisibility(View.VISIBLE);
        viewHolder.mOffersNormalProductContainerLayout.removeAllViews();

        if (ruleProducts != null && ruleProducts.size() > 0) {
            addProductViews(CartItemMapper.toCartItems(ruleProducts, false), viewHolder.mOffersNormalProductContainerLayout, usedCount);
        }
        if (discountProducts != null && discountProducts.size() > 0) {
            addProductViews(CartItemMapper.toCartItems(discountProducts, true), viewHolder.mOffersNormalProductContainerLayout, usedCount);

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and bindHolder are never asked for a
        // position.
        return (items != null) ? items.size() : 0;
    }

    public ShoppingCartViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used because every type shares this layout. Passing the parent without
        // attaching keeps the layout's own parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_offer_shopping_cart, parent, false);
        return new ShoppingCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ShoppingCartViewHolder.
        ShoppingCartViewHolder holder = (ShoppingCartViewHolder) viewHolder;
        bindHolderSafely(holder, position);
    }

    /**
     * A binding failure is logged and the row is left as bound so far. Only in debug mode is the
     * exception rethrown.
     */
    public void bindHolderSafely(ShoppingCartViewHolder holder, int position) {
        try {
            bindHolder(holder, position);
        } catch (Exception e) {
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                // Rethrowing the caught Exception needs no throws clause because the try block
                // throws only unchecked exceptions.
                throw e;

            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // 0 stays the result for any other class, and bindHolder's default branch logs it.
        int type = 0;
        Object item = items.get(position);

        if (item instanceof Product) {
            type = ShoppingCartAdapter.PRODUCT_COMMON;
        } else if ((item instanceof ProductBundle)) {
            type = ShoppingCartAdapter.SPECIAL_ORDER;
        } else if ((item instanceof CustomOffer)) {
            type = ShoppingCartAdapter.CUSTOMER_OFFER;
        } else if ((item instanceof DailyDeals)) {
            type = ShoppingCartAdapter.DAILY_DEALS;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return newViewHolder(viewGroup, viewType);
    }


    /**
     * The codes start at 1, which leaves 0 for elements of an unknown class.
     */
    private static final int PRODUCT_COMMON = 1;
    private static final int SPECIAL_ORDER = 2;
    private static final int CUSTOMER_OFFER = 3;
    private static final int DAILY_DEALS = 4;

    /**
     * An inner class, so that click handling can reach the adapter's fragment and its notify
     * methods.
     */
    public class ShoppingCartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_product_cart_remove_imv)
        ImageView mProductRemovalImv;

        @BindView(R.id.item_product_offer_bundle_desc_parent_ll)
        LinearLayout mOfferHeaderLayout;

        @BindView(R.id.item_order_detail_special_offer_title_text_view)
        TextView mOfferTitleTextView;
        @BindView(R.id.item_order_detail_special_offer_desc_text_view)
        TextView mOfferDescriptionTextView;

        @BindView(R.id.item_product_offer_bundle_normal_products_parent_ll)
        LinearLayout mOffersNormalProductContainerLayout;
        @BindView(R.id.product_common_list_item_root_relative_layout)
        RelativeLayout mNormalProductRootLayout;
        NormalProductView productView;

        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because NormalProductView is built from the bound
            // mNormalProductRootLayout.
            ButterKnife.bind(this, itemView);
            productView = new NormalProductView(mNormalProductRootLayout);
            // A tap on the whole row also comes here, with v being the row view, so it takes the
            // item-click branch. The remove icon's tap arrives through its own debouncing
            // listener.
            itemView.setOnClickListener(this);
        }

        @Override
        @OnClick(R.id.item_product_cart_remove_imv)
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A row already removed has no position while it animates out; a tap on it is ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            if (v == mProductRemovalImv) {
                AppLog.logVerbose("TAG", "Item to be removed :: " + position);
                // Remove the item, then refresh the rows that now follow it in the updated cart.
                ShoppingCartAdapter.this.fragment.onItemRemoved(position);
                ShoppingCartAdapter.this.notifyItemRemoved(position);
                // Example: if CartManager's cart holds 5 items after removing position 2,
                // positions 2 to 4 (3 rows) are rebound with their new positions.
                ShoppingCartAdapter.this.notifyItemRangeChanged(position, CartManager.getInstance().getCartItems().size() - position);
            } else {
                AppLog.logVerbose("TAG", "Item clicked :: " + position);
                // Any other view, the row itself included, goes to the fragment together with its
                // adapter position.
                ShoppingCartAdapter.this.fragment.onItemClick(v, position);
            }
        }
    }

}
