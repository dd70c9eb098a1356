/*
 * Lists blog posts fetched from the server and opens one when it is tapped. onCreateView binds the
 * RecyclerView and sends request 13. The reply comes back to onItemChanged with purpose 13, which
 * either shows the server's error text or installs a MessageAdapter and a tap listener. It also
 * brings CartManager's shared selection map in line with the fetched post ids. A tap marks that
 * post's id true, calls the host's onComplete and asks the host to open the post's title and
 * content. The host context is cast to both MessageOpenListener and CompletionListener in
 * onAttach.
 */
package com.ixroto.rtmmobile.messagesscreen.controller.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.ErrorInfo;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ActionCallback;
import com.ixroto.rtmmobile.common.controller.modalcontroller.ApiRequestSender;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CartManager;
import com.ixroto.rtmmobile.common.controller.modalcontroller.CompletionListener;
import com.ixroto.rtmmobile.common.controller.modalcontroller.DividerItemDecoration;
import com.ixroto.rtmmobile.common.controller.modalcontroller.RecyclerTouchListener;
import com.ixroto.rtmmobile.common.controller.viewcontroller.BaseFragment;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.common.util.log.AppLog;
import com.ixroto.rtmmobile.messagesscreen.controller.adapter.MessageAdapter;
import com.ixroto.rtmmobile.messagesscreen.modal.response.BlogApiResponse;
import com.ixroto.rtmmobile.messagesscreen.modal.response.BlogPost;

import java.util.List;

public class MessageListFragment extends BaseFragment implements ActionCallback {

    /**
     * Sent as the only parameter of request 13.
     */
    private final String screenName = "messages";

    @BindView(R.id.message_recycler_view)
    RecyclerView mMessageRecyclerView;

    private Unbinder unbinder = null;

    /**
     * Set from a successful reply. The tap handler and containsBlogId read it, and it stays null
     * until such a reply arrives.
     */
    private List<BlogPost> posts;

    private MessageOpenListener listener;

    private CompletionListener loadingListener;

    private MessageListScreenActivity activity;

    public interface MessageOpenListener {
        void openMessage(String title, String content);
    }

    public MessageListFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Both listeners are the same host context, cast to each interface in turn.
            listener = (MessageOpenListener) context;
            loadingListener = (CompletionListener) context;
        } catch (ClassCastException e) {
            if (AppUtils.isDebugMode()) {
                throw new ClassCastException(context.toString() + " must implement MessageListListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the message and delete toolbar actions while the list is shown.
        menu.findItem(R.id.action_message).setVisible(false);
        menu.findItem(R.id.action_delete).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This cast fails with ClassCastException unless getActivity() returns a MessageListScreenActivity.
        activity = (MessageListScreenActivity) getActivity();
        View v = inflater.inflate(R.layout.fragment_message_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The request is sent only after binding, since the reply handler uses
        // mMessageRecyclerView.
        requestMessages();
        return v;
    }

    @Override
    public void onResult(ErrorInfo error, int purpose) {
        // Appending "" turns a null message into the text "null" for the log.
        AppLog.logError("GetMessagesResponse", error.getMessage() + "");
        AppUtils.showError(error);
    }

    @Override
    public void onError(Exception exception, String msg) {
        AppLog.logError("GetMessagesResponse", msg + "");
        // The user sees only the generic there_was_issue string; msg goes only to the log.
        showMessage(getString(R.string.there_was_issue));
    }

    @Override
    public void onItemChanged(Object item, int purpose) {
        AppLog.logError("GetMessagesResponse", item + "");
        // Only purpose 13, the code requestMessages sends, is handled. Any other code is logged as
        // an exception.
        switch (purpose) {
            case 13:
                try {
                    // selectionStates maps blog ids to whether the post has been tapped. It comes
                    // from the CartManager instance, so the changes made here are kept outside
                    // this fragment.
                    final SparseBooleanArray selectionStates = CartManager.getInstance().getSelectionStates();
                    BlogApiResponse response = (BlogApiResponse) item;
                    // A non-empty error text from the server takes precedence: it is shown as a
                    // toast, and the list, the selection map and the loading listener are left
                    // untouched.
                    if (response.getRDNException() != null && !TextUtils.isEmpty(response.getRDNException().getErrorText())) {
                        AppUtils.showToast(response.getRDNException().getErrorText());
                    } else {
                        posts = response.getBlogPosts();
                        mMessageRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        mMessageRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        mMessageRecyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
                        mMessageRecyclerView.setAdapter(new MessageAdapter(posts));
                        mMessageRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, new RecyclerTouchListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View rootView, int position) {
                                // position indexes posts, which matches the adapter's rows because
                                // both use the same list object.
                                final int id = posts.get(position).getBlogID();
                                selectionStates.put(id, true);
                                loadingListener.onComplete();
                                listener.openMessage(posts.get(position).getTitle(), posts.get(position).getContent());
                            }
                        }));
                        //the codes below are to add any new blog posts to the list of selection status variables
                        if (posts != null) {
                            // New ids are added as false, and ids already present keep their
                            // value, so a tapped post stays true after a refresh.
                            for (BlogPost post : posts) {
                                int id = post.getBlogID();
                                if (selectionStates.indexOfKey(id) < 0) {
                                    selectionStates.put(id, false);
                                }
                            }
                            //the codes below are to remove any blog posts which were removed from the list of selection status variables
                            for (int i = selectionStates.size() - 1; i >= 0; i--) {
                                // The enclosing loop runs backwards because delete shifts later
                                // entries down, so going forwards would skip the entry after each
                                // deletion. Example: posts {5, 7} with map {3: true, 5: true}
                                // becomes {3: true, 5: true, 7: false} after the first loop, then
                                // {5: true, 7: false} once 3 is removed.
                                int id = selectionStates.keyAt(i);
                                if (!containsBlogId(id))
                                    selectionStates.delete(id);
                            }
                        }
                        // The host hears that loading finished only on this success path; the
                        // error-toast branch does not call it.
                        loadingListener.onComplete();
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, such as a reply of another type
                    // failing the cast, is only logged.
                    AppLog.logException(e);
                }
                break;
            default:
                AppLog.logException(new Exception("Incorrect call purpose received"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the recycler view bound in onCreateView by nulling the field.
        unbinder.unbind();
    }

    private void requestMessages() {
        try {
            // With no network no request is sent, and the list stays empty.
            if (AppUtils.isNetworkAvailableOrNotify()) {
                ApiRequestSender apiRequestSender = new ApiRequestSender(this);
                String[] params = new String[]{screenName};
                apiRequestSender.request(13, params);
            }
        } catch (Exception exception) {
            AppLog.logException(exception);
            if (AppUtils.isDebugMode()) {
                // Exceptions are rethrown only in debug mode; otherwise they are just logged.
                throw exception;
            }
        }
    }

    private boolean containsBlogId(int searchedId) {
        // Linear scan over posts; the only caller checks first that posts is non-null.
        for (BlogPost post : posts) {
            int currentId = post.getBlogID();
            if (currentId == searchedId) {
                return true;
            }
        }
        return false;
    }
}
