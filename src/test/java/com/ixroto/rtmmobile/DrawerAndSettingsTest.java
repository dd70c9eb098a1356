/*
 * Exercises the drawer-based screens under Robolectric. Each test starts a screen, either with a
 * login already stored through storeLogin or by going through the Login screen with logIn, then
 * acts through the views a user would touch. It asserts on view text, AppPrefs values and the next
 * started activity. The static helpers find views by id (the drawer header, the message badge, the
 * toolbar toggle, dialog text) and run the main looper until asynchronous work or animation has
 * finished. CartManager is a shared singleton, so the @Before reset and the order of steps inside
 * each test both matter.
 */
package com.ixroto.rtmmobile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.helpscreen.controller.viewcontroller.HelpScreenActivity;
import com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity;
import com.ixroto.rtmmobile.messagesscreen.controller.viewcontroller.MessageListScreenActivity;
import com.ixroto.rtmmobile.newsscreen.controller.viewcontroller.NewsListScreenActivity;
import com.ixroto.rtmmobile.ordershistory.controller.viewcontroller.OrderHistoryActivity;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;
import com.ixroto.rtmmobile.productscreen.modal.response.Product;
import com.ixroto.rtmmobile.settings.controller.viewcontroller.SettingsActivity;
import com.ixroto.rtmmobile.shopping.controller.viewcontroller.ShoppingCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7, 8 and 19-23: the drawer, its header and badges, loyalty points, messages, news,
 * settings, help and log out, each from a logged-in screen against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndSettingsTest extends AppTestSupport {

    /**
     * Credentials that every test here logs in with or stores. PASSWORD is the login that logIn
     * and job 21 type, and job 21 then replaces it with a new one.
     */
    static final String COKE_ID = "100200301";
    static final String EMAIL = "aung.store@example.com";
    static final String PASSWORD = "Welcome123";

    @Before
    public void emptyCartAndReadMarks() {
        // CartManager is a process-wide singleton; each test starts with an empty cart and no
        // messages marked as read.
        CartManager.getInstance().clearCart(null);
        CartManager.getInstance().getSelectionStates().clear();
    }

    /** Logs in on the Login screen and returns the activity it leaves, which started the next. */
    static LoginScreenActivity logIn(String password) {
        // Fills the three login fields and clicks, then idles until the Login activity has
        // recorded a start.
        final LoginScreenActivity login = launch(LoginScreenActivity.class).get();
        type(login, R.id.login_input_coke_id_edit_text, COKE_ID);
        type(login, R.id.login_input_email_edit_text, EMAIL);
        type(login, R.id.login_input_password_edit_text, password);
        login.findViewById(R.id.login_button).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so a caller can still take it
                // with startNext or getNextStartedActivity.
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        return login;
    }

    /**
     * The cast to TextView also covers the EditText login fields, because EditText extends
     * TextView.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static NavigationView nav(Activity activity) {
        return (NavigationView) activity.findViewById(R.id.nav_view);
    }

    static String header(Activity activity, int id) {
        // Reads from header view 0, the first header inflated into the NavigationView.
        return text(nav(activity).getHeaderView(0), id);
    }

    static TextView unreadCount(Activity activity) {
        // The unread count sits in the action view of the messages menu item, not in the drawer
        // header.
        return (TextView) nav(activity).getMenu().findItem(R.id.nav_menu_item_messages)
                .getActionView().findViewById(R.id.menu_message_count_txv);
    }

    /** Picks a drawer item as a tap on it does. */
    static void pick(Activity activity, int itemId) {
        // performIdentifierAction with flags 0 runs the item's selection handling without the
        // drawer being open. The idle lets the started activity or the dialog fragment be recorded
        // before the caller checks for it.
        nav(activity).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** The toolbar's drawer toggle, the button a user taps to open the drawer. */
    static View navigationButton(Toolbar toolbar) {
        // The Toolbar holds its navigation icon as an ImageButton child, and the first one found
        // is taken as the toggle. If none is found, an AssertionError is thrown so the test fails
        // with a message.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Runs frames until the drawer's slide has finished: its drag helper moves on each draw. */
    static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Draws into an off-screen bitmap the size of the decor view. The decor view must already
        // be laid out with a non-zero size, or createBitmap throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) {
            // Each frame advances the main looper by 20 ms and then draws, so 30 frames cover 600
            // ms. Drawing is what drives the drawer's drag helper forward.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    static AlertDialog dialog(AppCompatActivity activity, String tag) {
        // The idle lets a pending fragment transaction commit before the tag lookup.
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, fragment);
        return (AlertDialog) fragment.getDialog();
    }

    static String message(AlertDialog dialog) {
        // Takes the first child of the dialog's content container as the message TextView.
        ViewGroup content = (ViewGroup) dialog.findViewById(R.id.dialog_content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    static void press(AlertDialog dialog, int which) {
        // The which argument is a DialogInterface.BUTTON_* constant. The idle afterwards lets the
        // click's effects run.
        dialog.getButton(which).performClick();
        idle();
    }

    /** Idles until the list has laid out rows. */
    static RecyclerView rows(final Activity activity, int id) {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for laid-out children, not just adapter items, so getChildAt(0) is safe
                // afterwards.
                return list.getChildCount() > 0;
            }
        });
        return list;
    }

    /** The row date as the lists show it: a post older than a day shows its local date. */
    static String localDate(String iso) throws Exception {
        // The pattern Z parses offsets such as +0000, and the result is formatted in the JVM's
        // default time zone, so the expected text follows the machine the test runs on. For
        // example, 14:30 at +0000 in a UTC zone formats as 02:30 PM, because hh is the 12-hour
        // clock and a adds the marker.
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH)
                .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse(iso));
    }

    @Test
    public void job7_drawerNavigatesHeaderAndCartBadge() {
        // Stores the login directly, so the header and cart badge can be checked without going
        // through the Login screen.
        storeLogin(COKE_ID, EMAIL);
        // Gson builds a Product that has only its sku set.
        Product product = new Gson().fromJson("{\"sku\":\"CC-330-24\"}", Product.class);
        product.setUsed(3);  // as ProductDetailsFragment does before adding
        CartManager.getInstance().addToCart(product, 3, null);
        // The Help screen is used only to host the drawer and toolbar under test.
        HelpScreenActivity screen = launch(HelpScreenActivity.class).get();
        idle();

        assertEquals("Aung Family Store", header(screen, R.id.nav_header_merchant_name_txv));
        assertEquals("Retailer ID: " + COKE_ID, header(screen, R.id.nav_header_merchant_id_txv));
        // Loyalty points read 0 here. Job 8 checks the value fetched after a real log in.
        assertEquals(string(R.string.loyalty_points, "0"), header(screen, R.id.nav_header_loyalty_points_value_txv));

        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
        TextView badge = (TextView) toolbar.getMenu().findItem(R.id.action_cart).getActionView()
                .findViewById(R.id.menu_cart_count_txv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the quantity added above, which is 3.
        assertEquals("3", badge.getText().toString());
        CartManager.getInstance().clearCart(screen);
        // Clearing with the screen passed hides the badge as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, badge.getVisibility());

        // items and screens are parallel arrays, so entry i of one must match entry i of the
        // other.
        int[] items = {R.id.nav_menu_item_order_products, R.id.nav_menu_item_promotion_items,
                R.id.nav_menu_item_your_shopping_cart, R.id.nav_menu_item_order_history,
                R.id.nav_menu_item_messages, R.id.nav_menu_item_news, R.id.nav_menu_item_help,
                R.id.nav_menu_item_settings};
        Class<?>[] screens = {ProductScreenActivity.class, ProductScreenActivity.class,
                ShoppingCartActivity.class, OrderHistoryActivity.class, MessageListScreenActivity.class,
                NewsListScreenActivity.class, HelpScreenActivity.class, SettingsActivity.class};
        for (int i = 0; i < items.length; i++) {
            pick(screen, items[i]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start from its own pick.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The first two items both open ProductScreenActivity. The test tells them apart by
            // the product_tab_selection extra, which carries the menu item id.
            if (i < 2) {
                assertEquals(items[i], next.getIntExtra("product_tab_selection", 0));
            }
        }

        DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        navigationButton(toolbar).performClick();
        // The drawer slides over several frames, so it must settle before isDrawerOpen reflects
        // the tap.
        settle(screen);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the open drawer and leaves the activity running. The
        // second back press, at 214, finishes it.
        screen.onBackPressed();
        settle(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void job8_loyaltyPointsFromServerShowInHeader() {
        // A real log in, so that the products screen fetches the loyalty points itself.
        LoginScreenActivity login = logIn(PASSWORD);
        final ProductScreenActivity products = startNext(login, ProductScreenActivity.class);
        // The points arrive after ProductScreenActivity opens, so the test polls the header until
        // it shows 1200.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return header(products, R.id.nav_header_loyalty_points_value_txv)
                        .equals(string(R.string.loyalty_points, "1200"));
            }
        });
        // The same value is also kept in AppPrefs under this key.
        assertEquals("1200", AppPrefs.getString("preference_key_loyalty_points"));
    }

    @Test
    public void job19_messagesListOpenAndUnreadCount() throws Exception {
        storeLogin(COKE_ID, EMAIL);
        MessageListScreenActivity screen = launch(MessageListScreenActivity.class).get();
        RecyclerView list = rows(screen, R.id.message_recycler_view);

        // The list holds two messages, and row 0 is checked field by field.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Welcome to retailer ordering", text(first, R.id.message_title_text_view));
        assertEquals(localDate("2024-11-01T02:00:00+0000"), text(first, R.id.message_date_text_view));
        assertTrue(text(first, R.id.message_body_text_view).startsWith("You can now order stock"));
        // Both messages count as unread before either one is opened.
        assertEquals("2", unreadCount(screen).getText().toString());

        // Opening the second row marks it as read, so the count drops from 2 to 1.
        tap(list, 1);
        assertEquals("1", unreadCount(screen).getText().toString());
        // The opened message appears in a fragment tagged MessageItemFragment.
        View item = screen.getSupportFragmentManager().findFragmentByTag("MessageItemFragment").getView();
        assertEquals("Deliveries during the holiday week", text(item, R.id.message_title_text_view));
        assertTrue(text(item, R.id.message_body_text_view).startsWith("Orders placed between 20 and 24 December"));
    }

    @Test
    public void job20_newsListAndItem() throws Exception {
        storeLogin(COKE_ID, EMAIL);
        NewsListScreenActivity screen = launch(NewsListScreenActivity.class).get();
        RecyclerView list = rows(screen, R.id.news_recycler_view);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Zero Cola arrives in cans", text(list.getChildAt(0), R.id.news_title_text_view));

        tap(list, 1);
        // The opened news item appears in a fragment tagged NewsItemFragment.
        View item = screen.getSupportFragmentManager().findFragmentByTag("NewsItemFragment").getView();
        assertEquals("Cooler programme for top shops", text(item, R.id.news_title_text_view));
        assertEquals(localDate("2024-12-03T09:15:00+0000"), text(item, R.id.news_date_text_view));
        assertTrue(text(item, R.id.news_body_text_view).startsWith("Shops that order 50 cases a month"));
        // The image loads asynchronously, and the test ends once the image view has a drawable.
        final ImageView image = (ImageView) item.findViewById(R.id.news_image_view);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return image.getDrawable() != null;
            }
        });
    }

    @Test
    public void job21_settingsUpdateAboutAndChangePassword() {
        storeLogin(COKE_ID, EMAIL);
        SettingsActivity screen = launch(SettingsActivity.class).get();
        idle();

        screen.findViewById(R.id.settings_update_products_offers_text_view).performClick();
        // Confirming the Update Products dialog starts two fetches, which each report with their
        // own toast.
        press(dialog(screen, "Update Products"), DialogInterface.BUTTON_POSITIVE);
        awaitToast("Products updated successfully.");
        awaitToast("Offers updated successfully.");
        // Both responses are cached in AppPrefs as raw JSON, checked here only for a telltale
        // field name.
        assertTrue(AppPrefs.getString("products_api_response").contains("\"sku\""));
        assertTrue(AppPrefs.getString("offers_api_response").contains("productBundleID"));

        screen.findViewById(R.id.settings_about_rtm_text_view).performClick();
        AlertDialog about = dialog(screen, string(R.string.about));
        // The About text is built from fixed lines plus the stored retailer ID, each line ending
        // in a newline.
        assertEquals("RTM Mobile\nVersion 1.36\nRetailer ID: " + COKE_ID + "\n", message(about));
        press(about, DialogInterface.BUTTON_POSITIVE);

        screen.findViewById(R.id.settings_change_password_text_view).performClick();
        // The idle lets the change-password form appear before its fields are looked up.
        idle();
        type(screen, R.id.fragment_change_old_password_edit_text, PASSWORD);
        type(screen, R.id.fragment_change_new_password_edit_text, "Sunrise2024");
        type(screen, R.id.fragment_change_password_again_edit_text, "Sunrise2024");
        screen.findViewById(R.id.fragment_change_password_button).performClick();
        awaitToast("Your password has been changed");
        // A successful change also replaces the stored password.
        assertEquals("Sunrise2024", AppPrefs.getString("password"));
        idle();
        // After the change, the settings view with its About entry can be found again.
        assertNotNull(screen.findViewById(R.id.settings_about_rtm_text_view));

        // Logging in with the new password shows that the server accepted the change.
        LoginScreenActivity login = logIn("Sunrise2024");
        assertEquals(ProductScreenActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job22_helpOpensFromDrawerWithTitleAndText() {
        storeLogin(COKE_ID, EMAIL);
        SettingsActivity settings = launch(SettingsActivity.class).get();
        pick(settings, R.id.nav_menu_item_help);
        // The pick from the Settings drawer must start HelpScreenActivity.
        HelpScreenActivity help = startNext(settings, HelpScreenActivity.class);
        assertEquals("Help", help.getSupportActionBar().getTitle().toString());
        // The Help screen marks its own drawer item as checked.
        assertTrue(nav(help).getMenu().findItem(R.id.nav_menu_item_help).isChecked());
        idle();
        // The help text must actually be visible on screen, not merely present in the view tree.
        assertTrue(help.findViewById(R.id.help_text_view).isShown());
        assertEquals(string(R.string.help_content), text(help.getWindow().getDecorView(), R.id.help_text_view));
    }

    @Test
    public void job23_logoutAsksThenShowsLogin() {
        storeLogin(COKE_ID, EMAIL);
        NewsListScreenActivity screen = launch(NewsListScreenActivity.class).get();

        pick(screen, R.id.nav_menu_item_logout);
        // The cancel case runs first: it must leave the flag unset, keep the screen open and start
        // nothing.
        press(dialog(screen, "Logout"), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        assertFalse(AppPrefs.getBoolean("logout_done"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        pick(screen, R.id.nav_menu_item_logout);
        AlertDialog confirm = dialog(screen, "Logout");
        assertEquals(string(R.string.sure_logout), message(confirm));
        // Confirming sets logout_done, finishes the screen and starts Login.
        press(confirm, DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppPrefs.getBoolean("logout_done"));
        assertTrue(screen.isFinishing());
        LoginScreenActivity login = startNext(screen, LoginScreenActivity.class);
        // Login comes back with the stored retailer ID already filled in.
        assertEquals(COKE_ID, ((TextView) login.findViewById(R.id.login_input_coke_id_edit_text)).getText().toString());
    }
}
