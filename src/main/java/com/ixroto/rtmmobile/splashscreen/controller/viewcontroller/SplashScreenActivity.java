package com.ixroto.rtmmobile.splashscreen.controller.viewcontroller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.config.EnvironmentConfig;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseActivity;
import com.ixroto.rtmmobile.loginscreen.controller.viewcontroller.LoginScreenActivity;

public class SplashScreenActivity extends BaseActivity {

    @BindView(R.id.splash_screen_logo)
    ImageView mSplashScreenLogo;
    @BindView(R.id.splash_screen_select_language_english_text_view)
    TextView mSplashScreenSelectLanguageEnglishTextView;
    @BindView(R.id.splash_screen_parent_layout)
    RelativeLayout mSplashScreenParentLayout;

    private Handler navigationHandler;

    /**
     * Schedule the navigation from splash to login screen
     */
    private void scheduleNavigation() {

        //Schedule the navigation from splash to login screen

        navigationHandler = new Handler();
        navigationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler is built on the main thread during onResume, so this runs on the UI
                // thread 3000 ms later.
                navigateToLogin();
            }
        }, 3000); //Move to next activity after 3 seconds.

    }

    /**
     * Navigate from splash to login screen
     */
    private void navigateToLogin() {

        System.out.println("Base api url : " + EnvironmentConfig.getBaseUrl());

        //Start login activity

        startActivity(new Intent(SplashScreenActivity.this, LoginScreenActivity.class));
        // Must come right after startActivity to apply to that transition.
        overridePendingTransition(R.anim.slide_left_zoom_in, R.anim.zoom_out_slide_left);
        // Removes the splash from the back stack, so Back from login does not return here.
        finish();
    }

    /**
     * To get name of current screen
     */
    @Override
    public String getScreenName() {
        return "Splash Screen";
    }


    /**
     * Callback method to initialize the activity and other items, it gets called just once when the
     * activity is getting initialized and when activity gets recreated
     *
     * @param savedInstanceState : fall back bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Call the base onCreate() method

        super.onCreate(savedInstanceState);


        // A launcher tap while the app's task already exists would stack a second splash on top.
        // Finishing here resumes the existing task instead. The return skips setContentView and
        // binding for this throwaway instance.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                Log.w("TAG", "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        //Set the layout file

        setContentView(R.layout.activity_splash_screen);

        //Initialize butterknife using this activity class reference

        ButterKnife.bind(this);
    }

    /**
     * Callback method which will be called every time when activity comes to focus
     */
    @Override
    protected void onResume() {
        // Runs on every resume; onPause removed the callback posted by the resume before.
        super.onResume();
        //Schedule the navigation from splash to login screen
        scheduleNavigation();
    }

    /**
     * Leaving the splash, by Back or by going to the background, cancels the pending navigation.
     */
    @Override
    protected void onPause() {
        super.onPause();
        navigationHandler.removeCallbacksAndMessages(null);
    }

}
