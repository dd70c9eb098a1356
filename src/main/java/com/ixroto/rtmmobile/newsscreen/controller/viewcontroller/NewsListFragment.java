/*
 * Shows the updates feed as a list and reports taps to the host activity. onCreateView binds the
 * RecyclerView and calls loadNews, which sends request 13 through ApiRequestSender with this
 * fragment as callback. A reply delivered to onItemChanged with that purpose fills a
 * NewsListAdapter, and a touch listener forwards the tapped post's fields to
 * NewsListListener.onNewsSelected. ErrorInfo results and exceptions reaching onResult and onError
 * are logged and shown to the user.
 */
package com.ixroto.rtmmobile.newsscreen.controller.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.DividerItemDecoration;
import com.ixroto.rtmmobile.common.controller.modalcontroller.RecyclerTouchListener;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.messagesscreen.modal.response.BlogApiResponse;
import com.ixroto.rtmmobile.messagesscreen.modal.response.BlogPost;
import com.ixroto.rtmmobile.newsscreen.controller.adapter.NewsListAdapter;

import java.util.List;

public class NewsListFragment extends BaseFragment implements ActionCallback {

    @BindView(R.id.news_recycler_view)
    RecyclerView mNewsRecyclerView;

    /**
     * Passed as the single string argument of request 13.
     */
    private final String feedName = "updates";
    private List<BlogPost> posts;
    private Unbinder unbinder = null;
    /**
     * Set in onCreateView and used as the Context for the layout manager, divider, adapter and
     * touch listener.
     */
    private NewsListScreenActivity activity;

    private NewsListListener listener;

    /**
     * Implemented by the host activity; it receives the raw post fields, any of which may be null.
     */
    public interface NewsListListener {
        void onNewsSelected(String title, String imageUrl,
                            String createdDate, String updatedDate,
                            String body);
    }

    /**
     * Requests the posts of the "updates" feed if the network is available
     * The posts are displayed through a list
     */
    private void loadNews() {
        try {
            // When the network is unavailable nothing is sent and the RecyclerView gets no
            // adapter.
            if (AppUtils.isNetworkAvailableOrNotify()) {
                new ApiRequestSender(this).request(13, new String[]{feedName});
            }

        } catch (Exception e) {
            // Outside debug mode a send failure is only logged, so the screen stays without a
            // list.
            AppLog.logException(e);
            if (AppUtils.isDebugMode()) {
                throw (e);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Throws ClassCastException when the host is any other activity.
        activity = (NewsListScreenActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        loadNews();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (NewsListListener) context;
        } catch (ClassCastException e) {
            // Outside debug mode the failed cast is ignored and listener stays unset.
            if (AppUtils.isDebugMode()) {
                throw new ClassCastException(context.toString()
                        + " must implement NewsListListener");
            }
        }
    }

    @Override
    public void onResult(ErrorInfo info, int purpose) {
        // Logs the ErrorInfo and passes it to AppUtils.showError; purpose is not checked.
        AppLog.logError("GetNewsResponse", "" + info);
        AppUtils.showError(info);
    }

    @Override
    public void onError(Exception exception, String message) {
        // The exception's own message is only logged; the user sees the generic there_was_issue
        // string.
        AppLog.logError("GetNewsResponse", "" + message);
        showMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(Object item, int purpose) {
        AppLog.logError("GetNewsResponse", "" + item);
        switch (purpose) {
            case 13:
                BlogApiResponse blogApiResponse;
                try {
                    blogApiResponse = (BlogApiResponse) item;
                    // A non-empty error text takes precedence over any posts in the same reply: it
                    // is shown as a toast and the list is left as it was.
                    if (blogApiResponse.getRDNException() != null && !TextUtils.isEmpty(blogApiResponse.getRDNException().getErrorText())) {
                        AppUtils.showToast(blogApiResponse.getRDNException().getErrorText());
                        break;
                    }

                    // The adapter and the click handler both use this same list, so a tapped
                    // position indexes the post that row shows.
                    posts = blogApiResponse.getBlogPosts();

                    mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    mNewsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    mNewsRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
                    mNewsRecyclerView.setAdapter(new NewsListAdapter(posts, activity));
                    mNewsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, new RecyclerTouchListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Passes null dates unchanged; NewsItemFragment applies the same
                            // update-else-created choice as the list row.
                            listener.onNewsSelected(
                                    posts.get(position).getTitle(),
                                    posts.get(position).getThumbUrl(),
                                    posts.get(position).getCreatedDateTime(),
                                    posts.get(position).getLastUpdateDateTime(),
                                    posts.get(position).getContent());
                        }
                    }));

                } catch (Exception e) {
                    // Debug mode rethrows it.
                    AppLog.logException(e);
                    if (AppUtils.isDebugMode()) {
                        throw (e);
                    }
                }
                break;

            default:
                // A reply with any other purpose is logged as an error and otherwise ignored.
                AppLog.logException(new Exception("Incorrect call purpose received"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mNewsRecyclerView; a reply arriving later then fails inside the try in
        // onItemChanged and is logged, or rethrown in debug mode.
        unbinder.unbind();
    }
}
