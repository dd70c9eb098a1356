/*
 * Drives the product, promotions, daily deals and search screens under Robolectric as a user
 * would, by tapping rows and buttons. It checks what the screens show and what lands in the
 * CartManager singleton, and it binds list adapters directly to see what a reused row shows. Most
 * tests first store a login and launch the product screen, which sets the screen field that the
 * helpers below read. tab waits for a page's list to fill before its rows are read. resetCart
 * clears the cart and the cached offers after each test, because both outlive the test inside the
 * singleton.
 */
package com.ixroto.rtmmobile;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.dailydealsscreen.controller.modalcontroller.DailyDealsRecyclerViewAdapter;
import com.ixroto.rtmmobile.messagesscreen.controller.adapter.MessageAdapter;
import com.ixroto.rtmmobile.messagesscreen.modal.response.BlogPost;
import com.ixroto.rtmmobile.newsscreen.controller.adapter.NewsListAdapter;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.promosscreen.modal.response.CustomOffer;
import com.ixroto.rtmmobile.promosscreen.modal.response.DailyDeals;
import com.ixroto.rtmmobile.promosscreen.modal.response.ProductBundle;
import com.ixroto.rtmmobile.promosscreen.modal.response.RuleCustomProduct;
import com.ixroto.rtmmobile.searchscreen.controller.modalcontroller.SearchResultsListAdapter;
import com.ixroto.rtmmobile.searchscreen.controller.viewcontroller.SearchResultDetailsActivity;
import com.ixroto.rtmmobile.searchscreen.controller.viewcontroller.SearchScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9-15, each run as a user runs it from a logged-in product screen against the stand-in
 * server, and what a reused row of the lists of jobs 11, 14, 15, 19 and 20 shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProductsAndPromosTest extends AppTestSupport {

    /**
     * Set only by openProductScreen. Helpers that read it fail with a null pointer in a test that
     * never opened the product screen, such as the recycled search rows test.
     */
    private ProductScreenActivity screen;

    @After
    public void resetCart() {
        // CartManager is a singleton kept across tests, so both the cart and the offers response
        // it stores are reset here.
        CartManager.getInstance().clearCart(null);
        CartManager.getInstance().setOffersResponse(null);
    }

    /** Stores what log in stores and opens the product screen, as log in does. */
    private void openProductScreen() {
        storeLogin("100200301", "aung.store@example.com");
        screen = launch(ProductScreenActivity.class).get();
    }

    /** Taps the tab, then waits until its page's list has rows. */
    private RecyclerView tab(int index, final int listId) {
        ((TabLayout) screen.findViewById(R.id.product_offer_navigation_tabs)).getTabAt(index).select();
        // instantiateItem followed by finishUpdate, the pair a PagerAdapter expects, yields the
        // fragment at that position; selecting the tab alone does not hand the fragment over.
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.product_offer_fragments_view_pager);
        final Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        pager.getAdapter().finishUpdate(pager);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The page's view may not exist yet while waiting, so a null view counts as not
                // ready rather than failing.
                RecyclerView rv = page.getView() == null ? null : (RecyclerView) page.getView().findViewById(listId);
                return rv != null && rv.getChildCount() > 0;
            }
        });
        // Looked up again after the wait, because the page's view may only have been created
        // during it.
        return (RecyclerView) page.getView().findViewById(listId);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a view the user can see: it and all its parents are shown. */
    private static String seen(View root, int id) {
        View view = root.findViewById(id);
        // isShown is false when the view or any of its parents is hidden, so a view kept under a
        // hidden page fails here. The message names the id by its resource entry name.
        assertTrue("not on screen: " + root.getResources().getResourceEntryName(id), view != null && view.isShown());
        return ((TextView) view).getText().toString();
    }

    private static String seen(Activity activity, int id) {
        return seen(activity.getWindow().getDecorView(), id);
    }

    /** What the product screen shows over its tabs. */
    private String seen(int id) {
        // Limits the lookup to this frame's subtree. findViewById returns the first match, so a
        // view with the same id outside the frame is never the one read.
        return seen(screen.findViewById(R.id.products_screen_activity_frame_layout), id);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the work posted by the click finish before the caller asserts anything.
        idle();
    }

    /**
     * Sets the text without idling; the click that follows does the idling.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static TextView dialogTitle(FragmentActivity activity, String tag) {
        // Throws a null pointer if no fragment has that tag or its dialog has not been created, so
        // callers wait for the dialog or open it first.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return (TextView) dialog.getDialog().findViewById(R.id.dialog_title);
    }

    private boolean pagerShown() {
        return screen.findViewById(R.id.product_offer_fragments_view_pager).isShown();
    }

    private String cartBadge() {
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        // The badge lives in the cart action's custom view, so it is read through the toolbar menu
        // rather than found in the screen.
        return text(toolbar.getMenu().findItem(R.id.action_cart).getActionView(), R.id.menu_cart_count_txv);
    }

    /** A row holder bound to the item at each position in turn, as a scrolling list reuses it. */
    @SuppressWarnings("unchecked")
    private static View bindInTurn(ViewGroup list, RecyclerView.Adapter adapter, int... positions) {
        // The holder is created with the view type of the first position, so at least one position
        // must be given. Because every bind reuses it, the returned view shows what the last bind
        // left: a field the last item does not set keeps the earlier item's value.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(positions[0]));
        for (int position : positions) {
            adapter.bindViewHolder(row, position);
        }
        return row.itemView;
    }

    private void openPromo(int row, String name) {
        tap(tab(1, R.id.product_list_recycler_view), row);
        // Checking the heading proves the intended promotion opened before the test goes on.
        assertEquals(name, seen(R.id.offer_description_text_view));
    }

    @Test
    public void job9_productRowsOpenDetailsAndOfferBadgeOpensPromosTab() {
        openProductScreen();
        RecyclerView products = tab(0, R.id.product_list_recycler_view);
        // Nine catalogue products are listed. Row 2 is used below both for its name and, after
        // going back, for its offer count link.
        assertEquals(9, products.getAdapter().getItemCount());
        // findViewByPosition gives null for a row the layout has not placed, so the positions read
        // in these tests must fit on the screen size the class is configured with.
        View orange = products.getLayoutManager().findViewByPosition(2);
        assertEquals("Orange Burst", text(orange, R.id.product_list_item_name_text_view));
        assertEquals("2 offers", text(orange, R.id.product_list_number_of_offers_text_view));
        assertTrue(AppPrefs.getString("products_api_response").contains("TW-330-24"));

        products.getLayoutManager().findViewByPosition(0).performClick();
        idle();
        assertEquals("Cola Classic", seen(R.id.product_detail_name_text_view));
        assertEquals("$9600", seen(R.id.product_detail_amount_text_view));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.related_offers_recycler_view)).getAdapter().getItemCount());
        // Opening a product's details hides the tab pager; going back shows it again.
        assertFalse(pagerShown());

        screen.onBackPressed();
        idle();
        assertTrue(pagerShown());
        // Tapping the offer count on a product row moves the pager to page 1, the promotions, and
        // checks that page's item in the navigation drawer.
        orange.findViewById(R.id.product_list_number_of_offers_text_view).performClick();
        idle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.product_offer_fragments_view_pager)).getCurrentItem());
        assertTrue(((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_menu_item_promotion_items).isChecked());
    }

    @Test
    public void job10_addProductFromDetailsFillsCartAndBadge() {
        openProductScreen();
        // Row 1 is LF-330-24, as the cart check below shows.
        tab(0, R.id.product_list_recycler_view).getLayoutManager().findViewByPosition(1).performClick();
        idle();
        type(screen, R.id.product_list_offer_quantity_edit_text, "3");
        click(screen, R.id.add_to_cart_button);

        assertEquals(string(R.string.added_to_cart), ShadowToast.getTextOfLatestToast());
        Product inCart = (Product) CartManager.getInstance().getCartItems().get(0);
        assertEquals("LF-330-24", inCart.getSku());
        assertEquals(3, inCart.getUsed());
        // One cart line of three gives a badge of 3, not 1, so the badge counts quantities rather
        // than lines.
        assertEquals("3", cartBadge());
        // After adding, the details close and the tab pager shows again.
        assertTrue(pagerShown());
    }

    @Test
    public void job11_promosListBundlesAndCustomOfferAndOpenABundle() {
        openProductScreen();
        RecyclerView promos = tab(1, R.id.product_list_recycler_view);
        // There are five promotions; row 4 is the custom offer whose description is read here.
        assertEquals(5, promos.getAdapter().getItemCount());
        assertEquals("Mix 10 cans, 1 water free", text(promos.getLayoutManager().findViewByPosition(4), R.id.promo_item_description_text_view));

        // Tapping the custom offer leaves the pager shown, so no details open for it.
        tap(promos, 4);
        assertTrue(pagerShown());

        openPromo(3, "Points deal: Orange Burst + Tonic");
        assertEquals("$18000", seen(R.id.promo_details_item_price_text_view));
        assertEquals("$10200", seen(R.id.promo_item_savings_amount_text_view));
        assertEquals("300 loyalty points", seen(R.id.promo_item_points_text_view));
        // The included-products layout holds one child per product of the bundle, which is two
        // here.
        ViewGroup included = (ViewGroup) screen.findViewById(R.id.promo_detail_item_product_offer_bundle_normal_products_parent_ll);
        assertEquals(2, included.getChildCount());
        assertFalse(pagerShown());
    }

    @Test
    public void job11_recycledPromoRowOfACustomOfferShowsNoBundlePrice() {
        openProductScreen();
        RecyclerView promos = tab(1, R.id.product_list_recycler_view);
        // Row 0 binds a price first. Row 4 is the custom offer, so an empty price proves that its
        // bind clears what row 0 left.
        View row = bindInTurn(promos, promos.getAdapter(), 0, 4);
        assertEquals("Mix 10 cans, 1 water free", text(row, R.id.promo_item_description_text_view));
        assertEquals("", text(row, R.id.promo_item_price_text_view));
    }

    private ListView picker() {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView list = (ListView) screen.findViewById(R.id.add_product_assortment_offer_list_view);
                // The wait ends only at exactly four rows, the number of products this
                // assortment's picker lists here.
                return list != null && list.getChildCount() == 4;
            }
        });
        return (ListView) screen.findViewById(R.id.add_product_assortment_offer_list_view);
    }

    private static void pick(ListView picker, int row, int times) {
        for (int i = 0; i < times; i++) {
            picker.getChildAt(row).findViewById(R.id.add_product_assortment_offer_increment_qty).performClick();
        }
        // One idle after all the clicks, so every click is handled before the caller reads the
        // rows.
        idle();
    }

    @Test
    public void job12_fillAssortmentOfferUpToItsQuantityThenAddIt() {
        openProductScreen();
        openPromo(1, "Can assortment 6 + 1");
        // Before any product is chosen, the title asks for 6 cases. The toast later repeats the
        // same text.
        assertEquals(string(R.string.choose_cases_to_complete_promo, 6), seen(R.id.assortment_offer_edit_products_title_txv));
        assertEquals(string(R.string.add_products), seen(R.id.assortment_offer_edit_products_btn));
        type(screen, R.id.product_list_offer_quantity_edit_text, "1");
        // Adding while the assortment is not complete is refused with this toast.
        click(screen, R.id.add_to_cart_button);
        assertEquals("Assortment offer not completed. Add rule products.", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.assortment_offer_edit_products_btn);
        ListView picker = picker();
        assertEquals("Cola Classic", text(picker.getChildAt(0), R.id.add_product_assortment_offer_common_list_item_name_text_view));
        pick(picker, 0, 4);
        pick(picker, 1, 2);
        // Four plus two already makes six, so this third pick is refused: the row's quantity stays
        // 0 and the toast repeats the 6 cases text.
        pick(picker, 2, 1);
        assertEquals("0", text(picker.getChildAt(2), R.id.add_product_assortment_offer_enter_qty_txv));
        assertEquals(string(R.string.choose_cases_to_complete_promo, 6), ShadowToast.getTextOfLatestToast());
        click(screen, R.id.add_product_assortment_offer_done_button);

        // After done, the button reads Edit products and the included list holds three children.
        assertEquals(string(R.string.edit_products), seen(R.id.assortment_offer_edit_products_btn));
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.promo_detail_item_product_offer_bundle_normal_products_parent_ll)).getChildCount());
        // Reopening the picker shows the earlier choices kept, 4 and 2.
        click(screen, R.id.assortment_offer_edit_products_btn);
        picker = picker();
        assertEquals("4", text(picker.getChildAt(0), R.id.add_product_assortment_offer_enter_qty_txv));
        assertEquals("2", text(picker.getChildAt(1), R.id.add_product_assortment_offer_enter_qty_txv));
        click(screen, R.id.add_product_assortment_offer_done_button);

        // With the assortment complete, the same add that was refused at the start goes through.
        type(screen, R.id.product_list_offer_quantity_edit_text, "1");
        click(screen, R.id.add_to_cart_button);
        ProductBundle inCart = (ProductBundle) CartManager.getInstance().getCartItems().get(0);
        assertEquals("PB-1002", inCart.getProductBundleID());
        RuleCustomProduct rule = inCart.getRuleCustomProducts().get(0);
        HashMap<String, Integer> chosen = new HashMap<>();
        chosen.put("CC-330-24", 4);
        chosen.put("LF-330-24", 2);
        // The chosen quantities are kept per SKU on the bundle's first rule.
        assertEquals(chosen, rule.getCustomProductQtyMap());
        assertEquals(2, rule.getRuleBrandRuleDiscountedProduct().size());
        assertTrue(pagerShown());
    }

    @Test
    public void job13_multiIssuePromoIsCheckedWithTheServer() {
        openProductScreen();
        openPromo(2, "Zero Cola launch 3 + 1");
        // Two is more than this promotion allows here. The add waits on a check, so the test waits
        // for the OfferLimit dialog rather than asserting at once.
        type(screen, R.id.product_list_offer_quantity_edit_text, "2");
        click(screen, R.id.add_to_cart_button);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.getSupportFragmentManager().findFragmentByTag("OfferLimit") != null;
            }
        });
        // The dialog names 1 coupon left, and the refused add put nothing in the cart.
        assertEquals(string(R.string.limit_exceeded_dialog_message, 1), dialogTitle(screen, "OfferLimit").getText().toString());
        assertTrue(CartManager.getInstance().getCartItems().isEmpty());

        type(screen, R.id.product_list_offer_quantity_edit_text, "1");
        // One is within the limit. The add still waits on the check, so the test waits until the
        // cart holds a line.
        click(screen, R.id.add_to_cart_button);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !CartManager.getInstance().getCartItems().isEmpty();
            }
        });
        ProductBundle inCart = (ProductBundle) CartManager.getInstance().getCartItems().get(0);
        assertEquals("PB-1003", inCart.getProductBundleID());
        assertEquals(1, inCart.getUsed());
        // The extra idle lets the screen return to the tab pager after the line is added.
        idle();
        assertTrue(pagerShown());
    }

    @Test
    public void job14_dailyDealsTabDetailsTermsAndAddToCart() {
        openProductScreen();
        // The daily deals page uses its own list id, not the one shared by the product and
        // promotion pages.
        RecyclerView deals = tab(2, R.id.daily_deals_list_recycler_view);
        assertEquals(2, deals.getAdapter().getItemCount());
        tap(deals, 0);
        assertEquals("Today: Lemon Fizz bottles 2 + 1", seen(R.id.daily_deals_details_heading_text_view));
        assertFalse(pagerShown());

        // The terms link opens a dialog tagged Terms, whose title is read through dialogTitle.
        click(screen, R.id.daily_deals_terms_conditions_text_view);
        assertEquals(string(R.string.terms_and_conditions), dialogTitle(screen, "Terms").getText().toString());

        type(screen, R.id.product_list_offer_quantity_edit_text, "2");
        click(screen, R.id.add_to_cart_button);
        DailyDeals inCart = (DailyDeals) CartManager.getInstance().getCartItems().get(0);
        assertEquals("DD-3001", inCart.getProductBundleID());
        assertEquals(2, inCart.getUsed());
        assertTrue(pagerShown());
    }

    @Test
    public void job14_recycledDealRowWithoutThumbnailShowsNoImage() {
        openProductScreen();
        RecyclerView deals = tab(2, R.id.daily_deals_list_recycler_view);
        // The second deal has no thumbnailURL. Both rows are bound through a new adapter, not the
        // screen's own.
        List<DailyDeals> list = Arrays.asList(new Gson().fromJson("[{'name':'Today: Lemon Fizz bottles 2 + 1',"
                + "'thumbnailURL':'http://localhost:18089/img/dd-3001.png'},{'name':'Today: Energy Rush 10% off'}]", DailyDeals[].class));
        DailyDealsRecyclerViewAdapter adapter = new DailyDealsRecyclerViewAdapter(screen, list);
        // This holder binds deal 0, which starts an image load, and then deal 1, which has no
        // image.
        final ImageView recycled = (ImageView) bindInTurn(deals, adapter, 0, 1).findViewById(R.id.deals_detail_image_view);
        // The same image in a fresh row: once it shows, the recycled row's load would have ended too.
        final ImageView fresh = (ImageView) bindInTurn(deals, adapter, 0).findViewById(R.id.deals_detail_image_view);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fresh.getDrawable() != null;
            }
        });
        // A null drawable shows that binding deal 1 kept deal 0's load from filling the reused
        // row.
        assertNull(recycled.getDrawable());
    }

    @Test
    public void job15_searchFindsProductsAndPromosAndOpensThem() {
        openProductScreen();
        tab(1, R.id.product_list_recycler_view);
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // Search is opened through the toolbar action while the promotions page is selected.
        SearchScreenActivity search = startNext(screen, SearchScreenActivity.class);

        type(search, R.id.search_edit_text, "zero");
        // Typing starts the search; idle lets the results arrive before they are counted.
        idle();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_results_recycler_view);
        // "zero" matches one product and one promotion, with the product listed first.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("Zero Cola", text(results.getLayoutManager().findViewByPosition(0), R.id.product_list_item_name_text_view));
        assertEquals("Zero Cola launch 3 + 1", text(results.getLayoutManager().findViewByPosition(1), R.id.promo_item_description_text_view));

        results.getLayoutManager().findViewByPosition(0).performClick();
        SearchResultDetailsActivity details = startNext(search, SearchResultDetailsActivity.class);
        assertEquals("Zero Cola", seen(details, R.id.product_detail_name_text_view));
        type(details, R.id.product_list_offer_quantity_edit_text, "2");
        click(details, R.id.add_to_cart_button);
        // Adding from the search details finishes that activity with RESULT_OK and puts ZC-330-24
        // in the cart.
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("ZC-330-24", ((Product) CartManager.getInstance().getCartItems().get(0)).getSku());

        // The results list still belongs to the search activity, so the promotion row is tapped
        // there.
        results.getLayoutManager().findViewByPosition(1).performClick();
        idle();
        // A promotion opens its details inside the search screen, hiding the search field, instead
        // of opening a new activity.
        assertEquals("Zero Cola launch 3 + 1", seen(search, R.id.offer_description_text_view));
        assertFalse(search.findViewById(R.id.search_edit_text).isShown());
    }

    @Test
    public void job15_recycledSearchRowsShowOnlyTheirOwnOffersAndPrice() {
        // This test never opens the product screen, so screen stays null and only the search
        // activity is used.
        storeLogin("100200301", "aung.store@example.com");
        SearchScreenActivity search = launch(SearchScreenActivity.class).get();
        Gson gson = new Gson();
        // Items of several types share one list: a product with bundle ids, a product whose ids
        // are null, a bundle with an amount, and a custom offer.
        List<Object> items = Arrays.<Object>asList(gson.fromJson("{'brand':'Zero Cola','productBundleIDs':['PB-1002','PB-1003']}", Product.class),
                gson.fromJson("{'brand':'Pure Water','productBundleIDs':null}", Product.class),
                gson.fromJson("{'name':'Zero Cola launch 3 + 1','amount':'30528'}", ProductBundle.class),
                gson.fromJson("{'name':'Mix 10 cans, 1 water free','amount':'4800'}", CustomOffer.class));
        RecyclerView list = (RecyclerView) search.findViewById(R.id.search_results_recycler_view);
        SearchResultsListAdapter adapter = new SearchResultsListAdapter(items, search);
        // The second product has no bundle ids, so its offer count must be GONE even though the
        // first product's bind showed one.
        assertEquals(View.GONE, bindInTurn(list, adapter, 0, 1).findViewById(R.id.product_list_number_of_offers_text_view).getVisibility());
        // The custom offer is bound after a bundle that has an amount, and it must leave the price
        // empty.
        assertEquals("", text(bindInTurn(list, adapter, 2, 3), R.id.promo_item_price_text_view));
    }

    @Test
    public void job19and20_recycledMessageAndNewsRowsShowNoBodyForAPostWithout() {
        // A bare FragmentActivity serves as the adapters' context. The rows are built under a
        // FrameLayout that is never shown.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<BlogPost> posts = Arrays.asList(new Gson().fromJson("[{'title':'Zero Cola arrives in cans','content':'<p>Now in cans.</p>',"
                + "'created_date_time':'2024-11-15T03:00:00+0000'},{'title':'Coolers','created_date_time':'2024-12-01T03:00:00+0000'}]", BlogPost[].class));
        ViewGroup list = new FrameLayout(activity);
        // The second post has no content, so a row first bound to the first post must show an
        // empty body after it. Both adapters are checked the same way.
        assertEquals("", text(bindInTurn(list, new NewsListAdapter(posts, activity), 0, 1), R.id.news_body_text_view));
        assertEquals("", text(bindInTurn(list, new MessageAdapter(posts), 0, 1), R.id.message_body_text_view));
    }
}
