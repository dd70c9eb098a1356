/*
 * Supplies the rows of an adapter-backed list of products in an assortment offer. Each row shows
 * an image, the brand, the name and an editable quantity with minus and plus buttons. getView
 * inflates a row once and keeps its ProductViewHolder in the view's tag, so recycled rows skip the
 * view lookups. Quantities live in each Product's used value. The click handlers change that
 * value, refresh the quantity text and pass the new number and the product's SKU to the
 * QuantityChangeListener given at construction. The products list is kept by reference, not
 * copied.
 */
package com.ixroto.rtmmobile.promodetailscreen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AddProductAssortmentOfferProductListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Product> products;
    private Activity activity;
    private QuantityChangeListener quantityListener;

    public AddProductAssortmentOfferProductListAdapter(List<Product> products, Activity activity, QuantityChangeListener listener) {
        this.products = products;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        quantityListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return this.products != null ? this.products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.products != null ? this.products.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProductViewHolder viewHolder;
        // A fresh row is inflated only when there is no view to recycle. The holder stored with
        // setTag is what lets the else branch reuse the already bound views.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_list_add_product_assortment_offer, parent, false);
            viewHolder = new ProductViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }
        // The product is final, so the click handlers below read and update this row's product at
        // click time rather than a copied quantity.
        final Product product = this.products.get(position);
        Picasso.with(this.activity).load(product.getImageURLLarge()).into(viewHolder.mAssortmentProductImv);
        int quantity = product.getUsed();
        viewHolder.mAssortmentProductTitleTxv.setText(product.getBrand());
        viewHolder.mAssortmentProductDescTxv.setText(product.getName());
        // The listeners are replaced on every bind, so a recycled row's buttons act on its current
        // product. Example: used is 1, and a tap gives 0, which is stored and shown. A second tap
        // computes -1, fails the check and changes nothing.
        viewHolder.mAssortmentProductQtyDecrementImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int newQty = product.getUsed();
                newQty = newQty - 1;
                AppLog.logError("TAG", "Decrement the quantity " + newQty);
                if (newQty >= 0) {
                    product.setUsed(newQty);
                    viewHolder.mAssortmentProductQtyTxv.setText(String.valueOf(newQty));
                    quantityListener.onQuantityChanged(newQty, product.getSku());

                }
            }
        });

        viewHolder.mAssortmentProductQtyIncrementImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newQty = product.getUsed();
                // There is no upper bound: used 4 becomes 5, which is stored, shown and reported
                // to the listener.
                product.setUsed(++newQty);
                AppLog.logError("TAG", "Increment the quantity after " + newQty);
                viewHolder.mAssortmentProductQtyTxv.setText(String.valueOf(newQty));
                quantityListener.onQuantityChanged(newQty, product.getSku());

            }
        });

        // A negative stored quantity shows as empty text instead of a number.
        viewHolder.mAssortmentProductQtyTxv.setText(quantity >= 0 ? String.valueOf(quantity) : "");
        return convertView;
    }

    class ProductViewHolder {
        @BindView(R.id.add_product_assortment_offer_common_list_item_image_view)
        ImageView mAssortmentProductImv;
        @BindView(R.id.add_product_assortment_offer_common_list_item_name_text_view)
        TextView mAssortmentProductTitleTxv;
        @BindView(R.id.add_product_assortment_offer_common_list_item_description_text_view)
        TextView mAssortmentProductDescTxv;
        @BindView(R.id.add_product_assortment_offer_decrement_qty)
        ImageView mAssortmentProductQtyDecrementImv;
        @BindView(R.id.add_product_assortment_offer_increment_qty)
        ImageView mAssortmentProductQtyIncrementImv;
        @BindView(R.id.add_product_assortment_offer_enter_qty_txv)
        TextView mAssortmentProductQtyTxv;

        ProductViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after each accepted minus or plus tap with the new quantity and the product's SKU.
     */
    public interface QuantityChangeListener {
        void onQuantityChanged(int quantity, String productSKU);
    }
}
