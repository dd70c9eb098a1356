package com.ixroto.rtmmobile.productscreen.controller.modalcontroller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.RTMApplication;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.dailydealsscreen.controller.viewcontroller.DailyDealsFragment;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductsListFragment;
import com.ixroto.rtmmobile.promosscreen.controller.viewcontroller.PromosListFragment;

/**
 * Three pages: products at index 0, promos at index 1 and daily deals at index 2. Indexes into
 * tabTitles and fragments must stay aligned.
 */
public class ProductOffersPagerAdapter extends FragmentPagerAdapter {

    private final int[] tabTitles = {R.string.products, R.string.promos, R.string.daily_deals};
    private String pendingOfferId = null;
    /**
     * All fragments are created once with the adapter, and the same instances are returned on
     * every getItem call.
     */
    private final Fragment fragments[] = {
            new ProductsListFragment(),
            new PromosListFragment(),
            new DailyDealsFragment()
    };

    public ProductOffersPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getItemPosition(Object object) {
        // The pending offer ID is handed over when the pager re-queries positions after
        // notifyDataSetChanged. It is then cleared so it is delivered once. openOffer receives
        // null when nothing is pending.
        if (object instanceof PromosListFragment) {
            AppLog.logError("openOffer", "in pager adapter calling promo list fragment method:::" + pendingOfferId);
            ((PromosListFragment) object).openOffer(pendingOfferId);
            pendingOfferId = null;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    public void setPendingOfferId(String pendingOfferId) {
        this.pendingOfferId = pendingOfferId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes from tabTitles, which is 3.
        return tabTitles != null ? tabTitles.length : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are resolved through the application context.
        return RTMApplication.getAppContext().getString(tabTitles[position]);
    }

}
