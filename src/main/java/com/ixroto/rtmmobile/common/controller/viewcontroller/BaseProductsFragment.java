/*
 * Shared base for fragments that show a loading progress bar while an action runs. Each
 * ActionCallback outcome hides the bar: a result then passes its ErrorInfo to AppUtils.showError,
 * an exception shows a fixed issue message through showMessage, and a changed item only hides the
 * bar.
 */
package com.ixroto.rtmmobile.common.controller.viewcontroller;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;

import butterknife.BindView;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.util.AppUtils;

public class BaseProductsFragment extends BaseFragment implements ActionCallback{

    @BindView(R.id.content_loading_progress_bar)
    protected ContentLoadingProgressBar mContentLoadingProgressBar;

    @Override
    public void onResult(ErrorInfo errorInfo, int purpose) {
        // The field is null before binding and after unbinding, so every hide is guarded.
        if(mContentLoadingProgressBar != null)
            mContentLoadingProgressBar.setVisibility(View.GONE);

        AppUtils.showError(errorInfo);
    }

    @Override
    public void onError(Exception ex, String message) {
        if(mContentLoadingProgressBar != null)
            mContentLoadingProgressBar.setVisibility(View.GONE);

        // The exception and its message are not shown; the user sees the same string resource for
        // any error.
        this.showMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(Object o, int purpose) {
        if(mContentLoadingProgressBar != null)
            mContentLoadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mContentLoadingProgressBar != null)
            mContentLoadingProgressBar.setVisibility(View.GONE);
    }
}
