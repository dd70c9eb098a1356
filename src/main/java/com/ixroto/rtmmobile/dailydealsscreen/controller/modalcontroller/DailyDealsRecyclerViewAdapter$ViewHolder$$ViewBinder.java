/*
 * Binds the three views of a daily-deal row onto a DailyDealsRecyclerViewAdapter.ViewHolder for
 * ButterKnife and returns an unbinder that later nulls them. bind looks up each id in source
 * through the Finder, casts the view to the field's type and assigns it. The quoted field name is
 * the description ButterKnife uses when a required view is missing. The returned HolderUnbinder
 * keeps the target until unbind clears the same three fields, which can be done only once.
 */
package com.ixroto.rtmmobile.dailydealsscreen.controller.modalcontroller;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixroto.rtmmobile.R;

public class DailyDealsRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends DailyDealsRecyclerViewAdapter.ViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // createUnbinder is protected, so a subclass can supply an unbinder that clears extra
        // fields of its own.
        HolderUnbinder<T> innerUnbinder = createUnbinder(target);

        target.mDailyDealsListItemImageView = finder.castView(
                finder.findRequiredView(source, R.id.deals_detail_image_view,
                        "field 'mDailyDealsListItemImageView'"),
                R.id.deals_detail_image_view,
                "field 'mDailyDealsListItemImageView'");
        target.mDailyDealsListItemNameTextView = finder.castView(finder.findRequiredView(source,
                R.id.deals_detail_name_text_view, "field 'mDailyDealsListItemNameTextView'"),
                R.id.deals_detail_name_text_view, "field 'mDailyDealsListItemNameTextView'");
        target.mDailyDealsListItemDescriptionTextView = finder.castView(finder.findRequiredView(source,
                R.id.deals_detail_product_description_text_view,
                "field 'mDailyDealsListItemDescriptionTextView'"),
                R.id.deals_detail_product_description_text_view,
                "field 'mDailyDealsListItemDescriptionTextView'");

        return innerUnbinder;
    }

    /**
     * Get Inner Unbinder
     *
     * @param target                - View holder bindings target
     * @return                      - Inner unbinder instance
     */
    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<>(target);
    }

    /**
     * Holder Unbinder clears all UI reference views of the view holder
     */
    protected static class HolderUnbinder<T extends DailyDealsRecyclerViewAdapter.ViewHolder>
            implements Unbinder {

        private T target = null;

        /**
         * Constructor for HolderUnbinder Class
         * @param target                - View holder binding target
         */
        protected HolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a second call lands here and
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Clearing has to happen before the target reference is dropped, since clearFields
            // needs it.
            clearFields(target);

            target = null;
        }

        /**
         * Clear views from view holder
         *
         * @param target                - View holder binding target
         */
        protected void clearFields(T target) {
            // These fields must mirror the ones assigned in bind. A view added there has to be
            // cleared here too, or the holder keeps its reference.
            target.mDailyDealsListItemImageView = null;
            target.mDailyDealsListItemNameTextView = null;
            target.mDailyDealsListItemDescriptionTextView = null;
        }
    }
}
