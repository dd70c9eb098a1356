/*
 * Hosts the registration flow. After binding its views and toolbar, it reads four stored
 * completion flags and either leaves for another screen or shows the fragment for the first
 * unfinished step. When all four flags are set, a stored logout flag chooses between the login
 * screen and the product screen, and this activity finishes. Otherwise the steps are checked in a
 * fixed order (registration, OTP, password, security question), so a step is shown only once every
 * earlier step is recorded as done.
 */
package com.ixroto.rtmmobile.registrationscreen.controller.viewcontroller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseActivity;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.ActivityNavigator;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity;
import com.ixroto.rtmmobile.productscreen.controller.viewcontroller.ProductScreenActivity;

public class RegistrationScreenActivity extends BaseActivity {

    private static final String TAG = RegistrationScreenActivity.class.getSimpleName();

    @BindView(R.id.registration_activity_content_fl)
    FrameLayout mRegistrationActivityContentFl;
    @BindView(R.id.my_toolbar)
    Toolbar mMyToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_screen);
        // Binding must follow setContentView so the views exist, and must precede setupToolbar,
        // which uses the bound toolbar.
        ButterKnife.bind(this);
        setupToolbar(mMyToolbar, R.string.register_rtm);
        decideNextScreen(savedInstanceState);
    }

    private void decideNextScreen(Bundle savedInstanceState) {

        boolean registrationDone = AppPrefs.isRegistrationDone();
        boolean otpDone = AppPrefs.isOtpDone();
        boolean passwordDone = AppPrefs.isPasswordDone();
        boolean securityQuestionDone = AppPrefs.isSecurityQuestionDone();

        AppLog.logError(TAG, "Config values : " + registrationDone+ "   ----  " + otpDone + "   ----  " + passwordDone + "   ----  " + securityQuestionDone);

        boolean registrationComplete = registrationDone && otpDone && passwordDone && securityQuestionDone;

        if (registrationComplete) {

            Intent intent;

            // A user who finished registration but has logged out goes to the login screen;
            // otherwise they go straight to the product screen.
            if (AppPrefs.getBoolean("logout_done")) {

                intent = new Intent(this, LoginScreenActivity.class);

            } else {

                intent = new Intent(this, ProductScreenActivity.class);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityNavigator.startActivityAndFinish(this, intent);

        } else {

            BaseFragment nextFragment = null;

            // For example, with registration and OTP done but the password not done, the first two
            // branches are skipped and PasswordInputFragment is shown.
            if (!registrationDone) {

                nextFragment = new CokeIDInputFragment();

            } else if (!otpDone) {

                nextFragment = new OTPInputFragment();

            } else if (!passwordDone) {

                nextFragment = new PasswordInputFragment();

            } else { // !securityQuestionDone

                nextFragment = new SecurityQuestionInputFragment();
            }

            // On recreation the fragment manager restores the existing fragment, so a fragment is
            // added only on a fresh start to avoid a second copy. On recreation the fragment built
            // above is simply discarded.
            if (savedInstanceState == null) {

                AppUtils.replaceFragment(nextFragment, getSupportFragmentManager(), R.id.registration_activity_content_fl,
                        false, false);
            }
        }
    }

    @Override
    public String getScreenName() {

        return "Registration Screen";
    }
}
