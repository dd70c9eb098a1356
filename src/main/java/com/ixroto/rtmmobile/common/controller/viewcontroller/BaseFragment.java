package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixroto.rtmmobile.common.util.AppUtils;

public class BaseFragment extends Fragment {

    /**
     * Shows the toast on the UI thread, so callers may be on any thread; does nothing for an empty
     * message or when getActivity() returns null.
     */
    public void showMessage(final String message) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null && !TextUtils.isEmpty(message)) {
            baseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.showToast(message);
                }
            });
        }
    }

}
