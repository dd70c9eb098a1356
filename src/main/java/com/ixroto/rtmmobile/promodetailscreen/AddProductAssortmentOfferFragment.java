/*
 * setRuleCustomProduct must run before the view is built, because onCreateView reads the rule's
 * quantity and ID. The product list is fetched once and kept across view rebuilds. Each answer
 * seeds every row from the rule's quantity map. Every accepted quantity change updates that map
 * and then rebuilds the rule's chosen-product list, so the map and the list stay in step.
 */
package com.ixroto.rtmmobile.promodetailscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseProductsFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.modal.response.GetProductsApiResponseBean;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleCustomProduct;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleDiscountedProduct;

import java.util.HashMap;
import java.util.List;

/**
 * Lets the user pick the products of an assortment offer's rule: lists the products the rule
 * admits (purpose 3 with the rule's ID), keeps the chosen total at the rule's quantity at most and
 * stores the choice in the RuleCustomProduct, which the promo details, the cart and the basket
 * read.
 */
public class AddProductAssortmentOfferFragment extends BaseProductsFragment implements AddProductAssortmentOfferProductListAdapter.QuantityChangeListener {

    /**
     * Edited in place: its quantity map and its chosen-product list are changed through the
     * getters and never replaced.
     */
    private RuleCustomProduct ruleCustomProduct = null;

    /**
     * Null until the purpose-3 answer arrives; once set, it survives view rebuilds, so the request
     * is not sent again.
     */
    private List<Product> products = null;

    private ListView mProductListView;

    private AddProductAssortmentOfferProductListAdapter productListAdapter;

    public void setRuleCustomProduct(RuleCustomProduct ruleCustomProduct) {
        this.ruleCustomProduct = ruleCustomProduct;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_product_assortment_offer, container, false);
        mContentLoadingProgressBar = view.findViewById(R.id.content_loading_progress_bar);
        mProductListView = view.findViewById(R.id.add_product_assortment_offer_list_view);
        ((TextView) view.findViewById(R.id.add_product_assortment_offer_title_text_view))
                .setText(getString(R.string.choose_cases_to_complete_promo, ruleCustomProduct.getQuantity()));
        Button doneButton = view.findViewById(R.id.add_product_assortment_offer_done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only leaves the screen; each accepted change has already been stored.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // Cached products are drawn at once. Otherwise a fetch starts only if the network is up,
        // and with no network the list stays empty.
        if (products != null) {
            showProducts();
        } else if (AppUtils.isNetworkAvailableOrNotify()) {
            mContentLoadingProgressBar.setVisibility(View.VISIBLE);
            // Purpose 3 with the rule's ID; onItemChanged accepts the answer only when it arrives
            // as type 3.
            new ApiRequestSender(this).request(3, String.valueOf(ruleCustomProduct.getRuleId()));
        }
        return view;
    }

    @Override
    public void onItemChanged(Object object, int type) {
        super.onItemChanged(object, type);
        // Any other answer type is logged as an exception and ignored, after the base class has
        // handled it.
        if (type == 3 && object instanceof GetProductsApiResponseBean) {
            products = ((GetProductsApiResponseBean) object).getProducts();
            // Each row starts at the quantity already chosen for this rule.
            HashMap<String, Integer> qtyMap = ruleCustomProduct.getCustomProductQtyMap();
            for (Product product : products) {
                Integer chosen = qtyMap.get(product.getSku());
                // SKUs missing from the map start at zero.
                product.setUsed(chosen == null ? 0 : chosen);
            }
            showProducts();
        } else {
            AppLog.logException(new Exception("Incorrect call purpose received"));
        }
    }

    private void showProducts() {
        if (mProductListView != null) {
            // A new adapter each time, over the same products list; if the view is not built yet,
            // onCreateView draws the list later.
            productListAdapter = new AddProductAssortmentOfferProductListAdapter(products, getActivity(), this);
            mProductListView.setAdapter(productListAdapter);
        }
    }

    @Override
    public void onQuantityChanged(int quantity, String productSKU) {
        HashMap<String, Integer> qtyMap = ruleCustomProduct.getCustomProductQtyMap();
        Integer before = qtyMap.get(productSKU);
        // The rule's chosen total minus this row's old count. Example: rule quantity 10, chosen
        // total 8 with this SKU at 3; asking for 6 gives others 5, and 5 + 6 = 11 > 10, so the row
        // reverts to 3; asking for 5 gives exactly 10, which is accepted.
        int others = ruleCustomProduct.quantityCustomProductAdded() - (before == null ? 0 : before);
        Product product = findProduct(productSKU);
        if (others + quantity > ruleCustomProduct.getQuantity()) {
            // Over the rule's quantity: the row goes back to what it was.
            product.setUsed(before == null ? 0 : before);
            productListAdapter.notifyDataSetChanged();
            showMessage(getString(R.string.choose_cases_to_complete_promo, ruleCustomProduct.getQuantity()));
            return;
        }
        // A zero leaves no map entry, so storeChosenProducts never lists a product with quantity
        // zero.
        if (quantity > 0) {
            qtyMap.put(productSKU, quantity);
        } else {
            qtyMap.remove(productSKU);
        }
        storeChosenProducts();
    }

    /**
     * Linear search by SKU; null when no product matches.
     */
    private Product findProduct(String sku) {
        for (Product product : products) {
            if (sku.equals(product.getSku())) {
                return product;
            }
        }
        return null;
    }

    /**
     * Rebuilds the rule's chosen-product list from the quantity map.
     */
    private void storeChosenProducts() {
        List<RuleDiscountedProduct> chosen = ruleCustomProduct.getRuleBrandRuleDiscountedProduct();
        // Cleared and refilled rather than patched, so its order follows the products list, not
        // the map.
        chosen.clear();
        for (Product product : products) {
            // Map entries whose SKU is not in products add nothing to the list.
            Integer quantity = ruleCustomProduct.getCustomProductQtyMap().get(product.getSku());
            if (quantity != null) {
                RuleDiscountedProduct chosenProduct = new RuleDiscountedProduct();
                chosenProduct.setName(product.getName());
                chosenProduct.setSku(product.getSku());
                chosenProduct.setPrice(product.getPrice());
                chosenProduct.setRrpCasePrice(product.getRrpCasePrice());
                chosenProduct.setRcpCasePriceWGST(product.getRcpCasePriceWGST());
                chosenProduct.setRcpCasePriceWOGST(product.getRcpCasePriceWOGST());
                chosenProduct.setImageUrl(product.getImageURLLarge());
                chosenProduct.setDescription(product.getDescription());
                chosenProduct.setBrand(product.getBrand());
                chosenProduct.setQuantity(quantity);
                chosen.add(chosenProduct);
            }
        }
    }
}
