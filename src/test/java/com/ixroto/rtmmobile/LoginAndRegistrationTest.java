/*
 * Drives the log in, registration and forgot-password screens under Robolectric against the server
 * the tests talk to, and checks each screen's input validation. The registration screen picks its
 * step fragment from AppPrefs flags, so tests either move through the steps or set the flags and
 * relaunch to reach a later step directly. Helpers click and then idle, wait for a given fragment
 * in the registration container, and wait for a started activity without taking it from the queue.
 * This lets startNext still create that activity afterwards. Polling conditions are Java lambdas
 * used as the Callable for idleUntil.
 */
package com.ixroto.rtmmobile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.forgotpasswordscreen.controller.viewcontroller.ForgotPasswordScreenActivity;
import com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity;
import com.ixroto.rtmmobile.loginscreen.model.response.LoginResponse;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;
import com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.CokeIDInputFragment;
import com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.OTPInputFragment;
import com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.PasswordInputFragment;
import com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.RegistrationScreenActivity;
import com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller.SecurityQuestionInputFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2 to 6: log in, register a retailer, activate with the OTP, choose password and security
 * question, reset a forgotten password (by the security answer, or by email with or without a
 * stored login); then the input checks of the login and registration
 * screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndRegistrationTest extends AppTestSupport {

    /**
     * The same account as in the drawer tests, declared privately here.
     */
    private static final String COKE_ID = "100200301";
    private static final String EMAIL = "aung.store@example.com";

    @Test
    public void logInShowsServerErrorThenStoresMerchantAndOpensProducts() {
        LoginScreenActivity login = launch(LoginScreenActivity.class).get();
        type(login, R.id.login_input_coke_id_edit_text, COKE_ID);
        type(login, R.id.login_input_email_edit_text, EMAIL);
        // A wrong password first, so the server's refusal toast is seen before the successful log
        // in on the same screen.
        type(login, R.id.login_input_password_edit_text, "Wrong1234");
        click(login, R.id.login_button);
        awaitToast("The Coke ID, email address or password is wrong");

        type(login, R.id.login_input_password_edit_text, "Welcome123");
        click(login, R.id.login_button);
        // A successful log in starts the products screen and stores the fields from the response.
        awaitStart(login, ProductScreenActivity.class);
        assertEquals(COKE_ID, AppPrefs.getString("coke_id"));
        assertEquals(EMAIL, AppPrefs.getString("email_id"));
        assertEquals("Welcome123", AppPrefs.getString("password"));
        assertEquals("Aung Family Store", AppPrefs.getString("merchant_name"));
        assertTrue(AppPrefs.getString("merchant_address").contains("12 Bogyoke Road"));
        assertEquals("2", AppPrefs.getString("discount_rate"));
    }

    /** A refused log in shows the server's text, whether its reason code or its error body says so. */
    @Test
    public void logInRefusedByReasonCodeOrErrorBodyShowsTheServerText() {
        LoginScreenActivity login = launch(LoginScreenActivity.class).get();
        // Calls the screen's callbacks directly with Gson-built responses, with no network
        // involved. The second argument is passed as it stands.
        login.onItemChanged(new Gson().fromJson(
                "{\"Response\":{\"reasonCode\":\"3\",\"reasonText\":\"This account is locked\"}}", LoginResponse.class), 16);
        assertEquals("This account is locked", ShadowToast.getTextOfLatestToast());
        // With only reasonText and no reason code, the same text is still shown.
        login.onItemChanged(new Gson().fromJson(
                "{\"Response\":{\"reasonText\":\"Please try again later\"}}", LoginResponse.class), 16);
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
        // A transport error shows its code and message joined by a comma and a space.
        login.onResult(new ErrorInfo().setCode(503).setMessage("Service unavailable"), 16);
        assertEquals("503, Service unavailable", ShadowToast.getTextOfLatestToast());
        // None of the three refusals opens another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Jobs 3, 4 and 5 in a row, ending with a log in by the new password (job 2's path). */
    @Test
    public void registerActivateChoosePasswordAndQuestionThenLogIn() {
        // A second retailer, so registration does not reuse the account that COKE_ID already has.
        String email = "golden.leaf@example.com";
        LoginScreenActivity login = launch(LoginScreenActivity.class).get();
        click(login, R.id.login_register_as_retailer_button);
        RegistrationScreenActivity registration = startNext(login, RegistrationScreenActivity.class);
        assertTrue(shown(registration) instanceof CokeIDInputFragment);

        // 3: Coke ID and email -> purpose 1 -> OTP step
        type(registration, R.id.fragment_input_coke_id_edit_text, "100200302");
        type(registration, R.id.fragment_input_email_address_edit_text, email);
        click(registration, R.id.fragment_input_coke_id_next_button);
        awaitFragment(registration, OTPInputFragment.class);
        // The first step stores the ID and email and sets the registration flag.
        assertEquals("100200302", AppPrefs.getString("coke_id"));
        assertEquals(email, AppPrefs.getString("email_id"));
        assertTrue(AppPrefs.isRegistrationDone());

        // 4: a wrong OTP shows the server's text; the issued one -> purpose 2 -> password step
        String otp = server.lastOtp(email);
        // Picks a code that cannot be the issued one. If the server issued 000000, 111111 is
        // typed; otherwise 000000 is typed.
        type(registration, R.id.fragment_input_otp_edit_text, otp.equals("000000") ? "111111" : "000000");
        click(registration, R.id.fragment_input_otp_activation_button);
        awaitToast("The one-time password is wrong");
        type(registration, R.id.fragment_input_otp_edit_text, otp);
        click(registration, R.id.fragment_input_otp_activation_button);
        awaitFragment(registration, PasswordInputFragment.class);
        // Activation sets the OTP flag and stores the merchant name from the response.
        assertTrue(AppPrefs.isOtpDone());
        assertEquals("Golden Leaf Mart", AppPrefs.getString("merchant_name"));

        choosePasswordAndQuestionThenLogIn(registration, "100200302", email, "NewPass123");
    }

    @Test
    public void resetBySecurityQuestionThenNewPasswordLogsIn() {
        ForgotPasswordScreenActivity forgot = openForgotPasswordAfterEarlierLogIn();
        // The security question is loaded after the screen opens, so the test waits until it has
        // text.
        idleUntil(() -> text(forgot, R.id.security_question_text_view).length() > 0);
        assertEquals("What was the name of your primary school?", text(forgot, R.id.security_question_text_view));

        type(forgot, R.id.answer_security_question_edit_text, "riverside");
        type(forgot, R.id.password_edit_text, "Reset4567");
        type(forgot, R.id.password_again_edit_text, "Reset4567");
        click(forgot, R.id.reset_password_button);
        // A reset returns to Login and shows the password-changed toast.
        awaitStart(forgot, LoginScreenActivity.class);
        assertTrue(ShadowToast.showedToast(string(R.string.password_changed)));

        // Login fills the ID and email from prefs, so only the new password is typed.
        LoginScreenActivity login = startNext(forgot, LoginScreenActivity.class);
        type(login, R.id.login_input_password_edit_text, "Reset4567");
        click(login, R.id.login_button);
        awaitStart(login, ProductScreenActivity.class);
    }

    @Test
    public void resetByEmailOpensRegistrationAtOtpStep() {
        // The stored registration flags make the registration screen open at the OTP step, which
        // 484 checks.
        ForgotPasswordScreenActivity forgot = openForgotPasswordAfterEarlierLogIn();
        type(forgot, R.id.email_address_edit_text, EMAIL);
        click(forgot, R.id.reset_password_email_button);
        awaitStart(forgot, RegistrationScreenActivity.class);
        // The reset by email makes the server issue an OTP for that address.
        assertNotNull(server.lastOtp(EMAIL));
        assertEquals(EMAIL, AppPrefs.getString("email_id"));

        RegistrationScreenActivity registration = startNext(forgot, RegistrationScreenActivity.class);
        assertTrue(shown(registration) instanceof OTPInputFragment);
    }

    /** From a fresh install: reset by email, then the Coke ID, OTP, password and question steps. */
    @Test
    public void resetByEmailOnFreshInstallGoesThroughRegistrationToNewPassword() {
        // With no stored flags, a reset by email opens registration at the ID step instead of the
        // OTP step.
        LoginScreenActivity login = launch(LoginScreenActivity.class).get();
        type(login, R.id.login_input_coke_id_edit_text, COKE_ID);
        type(login, R.id.login_input_email_edit_text, EMAIL);
        click(login, R.id.forgot_password_text_view);
        ForgotPasswordScreenActivity forgot = startNext(login, ForgotPasswordScreenActivity.class);
        type(forgot, R.id.email_address_edit_text, EMAIL);
        click(forgot, R.id.reset_password_email_button);
        awaitStart(forgot, RegistrationScreenActivity.class);

        RegistrationScreenActivity registration = startNext(forgot, RegistrationScreenActivity.class);
        assertTrue(shown(registration) instanceof CokeIDInputFragment);
        type(registration, R.id.fragment_input_coke_id_edit_text, COKE_ID);
        type(registration, R.id.fragment_input_email_address_edit_text, EMAIL);
        click(registration, R.id.fragment_input_coke_id_next_button);
        awaitFragment(registration, OTPInputFragment.class);
        type(registration, R.id.fragment_input_otp_edit_text, server.lastOtp(EMAIL));
        click(registration, R.id.fragment_input_otp_activation_button);
        awaitFragment(registration, PasswordInputFragment.class);
        choosePasswordAndQuestionThenLogIn(registration, COKE_ID, EMAIL, "Renewed789");
    }

    @Test
    public void loginAndRegistrationInputChecksShowTheirMessages() {
        // The login checks fire in order: empty fields, ID length, password length, then email
        // format. Each case fixes the field behind the previous message, so the next check in
        // order is the one that fires.
        LoginScreenActivity login = launch(LoginScreenActivity.class).get();
        expectToast(login, R.id.login_button, R.string.empty_field_coke_id_or_password);
        type(login, R.id.login_input_coke_id_edit_text, "12345678");
        type(login, R.id.login_input_password_edit_text, "Welcome123");
        expectToast(login, R.id.login_button, R.string.coke_id_should_be_ten_digits);
        type(login, R.id.login_input_coke_id_edit_text, COKE_ID);
        type(login, R.id.login_input_password_edit_text, "Short12");
        expectToast(login, R.id.login_button, R.string.password_should_be_six_characters);
        type(login, R.id.login_input_password_edit_text, "Welcome123");
        type(login, R.id.login_input_email_edit_text, "aung.store");
        expectToast(login, R.id.login_button, R.string.email_should_be_valid);

        // The registration steps, each shown by the flags of the steps before it
        RegistrationScreenActivity registration = launch(RegistrationScreenActivity.class).get();
        // With no flags set, the screen starts at the ID step.
        expectToast(registration, R.id.fragment_input_coke_id_next_button, R.string.empty_field_coke_id_or_email_address);

        // Each flag set before a relaunch moves the screen one step further. This one makes it
        // open at the OTP step.
        AppPrefs.putBoolean("registration_done", true);
        registration = launch(RegistrationScreenActivity.class).get();
        // The OTP step has its own ID field, with a different id from the first step's field.
        type(registration, R.id.fragment_input_cokeId_edit_text, COKE_ID);
        expectToast(registration, R.id.fragment_input_otp_activation_button, R.string.empty_otp);
        type(registration, R.id.fragment_input_otp_edit_text, "12345");
        expectToast(registration, R.id.fragment_input_otp_activation_button, R.string.otp_less_than_fifteen);

        // With otp_done also set, the relaunch opens at the password step.
        AppPrefs.putBoolean("otp_done", true);
        registration = launch(RegistrationScreenActivity.class).get();
        expectToast(registration, R.id.fragment_input_password_save_button, R.string.empty_password_fields);
        type(registration, R.id.fragment_input_password_edit_text, "Welcome123");
        type(registration, R.id.fragment_input_password_again_edit_text, "Welcome124");
        expectToast(registration, R.id.fragment_input_password_save_button, R.string.passwords_do_not_match);

        // With password_done also set, the relaunch opens at the security question step.
        AppPrefs.putBoolean("password_done", true);
        registration = launch(RegistrationScreenActivity.class).get();
        expectToast(registration, R.id.fragment_finish_registration_button, R.string.empty_security_question_answer);
        type(registration, R.id.fragment_input_answer_security_question_edit_text, "riverside");
        // An answer alone is not enough when the fragment holds no password.
        expectToast(registration, R.id.fragment_finish_registration_button, R.string.password_not_set);

        // With the password chosen but no question list (the server can't be reached)
        server.stop();
        registration = launch(RegistrationScreenActivity.class).get();
        ((SecurityQuestionInputFragment) shown(registration)).setPassword("Welcome123");
        type(registration, R.id.fragment_input_answer_security_question_edit_text, "riverside");
        expectToast(registration, R.id.fragment_finish_registration_button, R.string.security_question_id_not_found);
    }

    /**
     * Job 5 from the password step: password, security question from purpose 11, answer by purpose
     * 12, then job 2: Login shows the stored Coke ID and email, and the new password logs in.
     */
    private static void choosePasswordAndQuestionThenLogIn(RegistrationScreenActivity registration,
                                                           String cokeId, String email, String password) {
        type(registration, R.id.fragment_input_password_edit_text, password);
        type(registration, R.id.fragment_input_password_again_edit_text, password);
        click(registration, R.id.fragment_input_password_save_button);
        awaitFragment(registration, SecurityQuestionInputFragment.class);
        final Spinner spinner = (Spinner) registration.findViewById(R.id.fragment_input_security_question_spinner);
        // Waits for the server's four questions, the first of which is selected by default.
        idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 4);
        assertEquals("What was the name of your first pet?", spinner.getSelectedItem());
        type(registration, R.id.fragment_input_answer_security_question_edit_text, "Whiskers");
        click(registration, R.id.fragment_finish_registration_button);
        // Finishing the question step sets the last two flags and returns to Login.
        awaitStart(registration, LoginScreenActivity.class);
        assertTrue(AppPrefs.isPasswordDone());
        assertTrue(AppPrefs.isSecurityQuestionDone());

        LoginScreenActivity again = startNext(registration, LoginScreenActivity.class);
        // Login comes back filled with the registered ID and email.
        assertEquals(cokeId, text(again, R.id.login_input_coke_id_edit_text));
        assertEquals(email, text(again, R.id.login_input_email_edit_text));
        type(again, R.id.login_input_password_edit_text, password);
        click(again, R.id.login_button);
        awaitStart(again, ProductScreenActivity.class);
    }

    /** What an earlier log in left in the prefs, then Login's forgot-password link. */
    private static ForgotPasswordScreenActivity openForgotPasswordAfterEarlierLogIn() {
        // Sets every flag that a completed registration leaves, so Login and forgot-password
        // behave as after an earlier log in.
        AppPrefs.putString("coke_id", COKE_ID);
        AppPrefs.putString("email_id", EMAIL);
        AppPrefs.putBoolean("registration_done", true);
        AppPrefs.putBoolean("otp_done", true);
        AppPrefs.putBoolean("password_done", true);
        AppPrefs.putBoolean("security_question_done", true);
        LoginScreenActivity login = launch(LoginScreenActivity.class).get();
        click(login, R.id.forgot_password_text_view);
        return startNext(login, ForgotPasswordScreenActivity.class);
    }

    /**
     * Casts to EditText, so the id must belong to an input field.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // Reads the current text of any TextView on the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and idles, so that the next click is not swallowed as a double tap. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void expectToast(Activity activity, int buttonId, int messageId) {
        // Reads the latest toast, so the click must be the thing that raises the expected message.
        click(activity, buttonId);
        assertEquals(string(messageId), ShadowToast.getTextOfLatestToast());
    }

    private static Fragment shown(AppCompatActivity activity) {
        // Reads the fragment currently held by the registration screen's content container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.registration_activity_content_fl);
    }

    private static void awaitFragment(final AppCompatActivity activity, final Class<? extends Fragment> type) {
        // Polls until the registration container holds a fragment of the given type.
        idleUntil(() -> type.isInstance(shown(activity)));
    }

    private static void awaitStart(final Activity from, final Class<? extends Activity> type) {
        idleUntil(() -> {
            // Only peeks, so the intent stays queued for startNext. It matches on the class name
            // of the component.
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(type.getName());
        });
    }
}
