/*
 * Hosts the settings screen and carries out what its entries ask for. SettingsFragment reports a
 * tapped entry through onSettingsItemSelected. The update entry asks for confirmation and then
 * starts a two-step refresh: the products reply (call purpose 3) is cached and triggers the offers
 * request (call purpose 4). The password entry swaps in ChangePasswordFragment, and the about
 * entry shows an information dialog. The last selected entry is saved across recreation so an open
 * dialog can be shown again.
 */
package com.ixroto.rtmmobile.settings.controller.viewcontroller;

import android.content.DialogInterface;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.config.EnvironmentConfig;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseNavigationDrawerActivity;
import com.ixroto.rtmmobile.common.util.AppPrefs;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.DateUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.productscreen.modal.response.GetProductsApiResponseBean;
import com.ixroto.rtmmobile.promosscreen.modal.response.GetOffersResponseBean;

public class SettingsActivity extends BaseNavigationDrawerActivity implements ActionCallback,
    SettingsFragment.SettingsItemSelectListener {

  /**
   * Id of the last tapped settings view, or 0 before any tap; it is written to the saved state so
   * onCreate can reopen that entry's dialog.
   */
  private int selectedOption = 0;

  @Override
  public void onResult(ErrorInfo errorInfo, int callPurpose) {
    super.onResult(errorInfo, callPurpose);
    AppLog.logError("SettingsActivity","Api Error : " + errorInfo.getMessage());
  }

  @Override
  public void onError(Exception e, String message) {
    super.onError(e, message);
    AppLog.logError("SettingsActivity","Exception Caught : " + message);
  }

  // Call the required API on click of update products and offers
  private void requestApi(int callPurpose) {
    // Nothing is sent when the network check fails. Exceptions are logged and rethrown only in
    // debug mode, so release builds keep running.
    try {
      if (AppUtils.isNetworkAvailableOrNotify()) {
        new ApiRequestSender(this).request(callPurpose);
      }
    } catch (Exception e) {
      AppLog.logException(e);
      if (AppUtils.isDebugMode()) {
        throw e;
      }
    }
  }

  @Override
  public void onItemChanged(Object o, int callPurpose) {
    // The base class sees every reply before the switch below, which acts only on purposes 3 and
    // 4.
    super.onItemChanged(o, callPurpose);
    switch (callPurpose) {
      case 3:
        try {
          // The reply is cast and serialized back to JSON, so any other type arriving with purpose
          // 3 throws ClassCastException, which the catch logs.
          String productsApiResponse = new Gson().toJson((GetProductsApiResponseBean) o);
          AppLog.logError("SettingsActivity","Products api response : " + productsApiResponse);
          AppPrefs.putString("products_api_response", productsApiResponse);
          AppPrefs.updateProductFetchTimestamp();
          AppUtils.showToast("Products updated successfully.");
          CartManager.getInstance().setBundleEnabled(true);
          // Offers are requested only after products were stored, so a failure earlier in this
          // step never starts the offers step.
          requestApi(4);

        } catch (Exception e) {
          AppLog.logException(e);
          if (AppUtils.isDebugMode()) {
            throw e;
          }
        }

        break;

      case 4:
        try {
          String offersApiResopnse = new Gson().toJson((GetOffersResponseBean) o);
          AppLog.logError("SettingsActivity","Offers api response : " + offersApiResopnse);
          // The offers object held in CartManager is cleared before the fresh JSON is saved to
          // prefs.
          CartManager.getInstance().setOffersResponse(null);
          AppPrefs.putString("offers_api_response", offersApiResopnse);
          AppPrefs.updateOffersFetchTimestamp();
          AppUtils.showToast("Offers updated successfully.");
          CartManager.getInstance().setOffersEnabled(true);
        } catch (Exception e) {
          AppLog.logException(e);
          if (AppUtils.isDebugMode()) {
            throw e;
          }
        }
        break;

      default:
        AppLog.logException(new Exception("Incorrect call purpose received"));
        break;
    }
  }


  @Override
  public void onSettingsItemSelected(int viewId) {
    selectedOption = viewId;
    switch (viewId) {
      case R.id.settings_update_products_offers_text_view:
        // The dialog shows the last offers fetch time as day/month/two-digit year; the offers step
        // of the refresh is what updates it.
        String date = DateUtils
            .formatMillis(AppPrefs.getOffersFetchTimestamp(), "dd/MM/yy");
        AppUtils.showDialogWithNegative(SettingsActivity.this,
            getString(R.string.confirm),
            getString(R.string.last_products_offers_update_date,date),
            getString(R.string.yes),
            getString(R.string.cancel),
            "Update Products",
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                // Confirmation starts only the products request; the offers request follows from
                // onItemChanged once products succeed.
                requestApi(3);
              }
            },
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // cancel
              }
            });
        break;
      case R.id.settings_change_password_text_view:
        AppUtils.replaceFragment(new ChangePasswordFragment(), getSupportFragmentManager(),
            R.id.drawer_activity_content_root_layout, true,true);
        break;
      case R.id.settings_about_rtm_text_view:
        if (EnvironmentConfig.isProductionEnv()) {
          EnvironmentConfig.getBaseUrl();
        }
        AppUtils.showDialog(SettingsActivity.this,
            getString(R.string.about),
            String.format(getString(R.string.user_info_content),
                getString(R.string.app_name),"1.36",
                AppPrefs.getString("coke_id"),
                ""),
            getString(R.string.close),
            getString(R.string.about),
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                // cancel
              }
            });
        break;

    }
  }

  @Override
  public String getScreenName() {
    return "Settings Screen";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar(mCommonToolbar, R.string.nav_menu_settings);

    if (savedInstanceState == null) {
      showSettingsFragment();
    } else {
      // The fragment manager restores fragments by itself, so only dialogs need showing again. -1
      // is the default when the key is missing, and any id other than the two dialog entries,
      // including change password, does nothing here.
      int settingOption = savedInstanceState.getInt("setting_options", -1);
      switch (settingOption) {
        case R.id.settings_update_products_offers_text_view:
          onSettingsItemSelected(settingOption);
          break;
        case R.id.settings_about_rtm_text_view:
          onSettingsItemSelected(settingOption);
          break;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    checkMenuItem(R.id.nav_menu_item_settings);
  }

  private void showSettingsFragment() {
    SettingsFragment fragment = new SettingsFragment();
    AppUtils.replaceFragment(fragment, getSupportFragmentManager(), R.id.drawer_activity_content_root_layout,false, true);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under the same key that onCreate reads back.
    outState.putInt("setting_options", selectedOption);
  }

}
