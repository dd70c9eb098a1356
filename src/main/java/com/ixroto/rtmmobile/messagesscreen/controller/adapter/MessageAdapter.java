/*
 * Shows blog posts in a RecyclerView, one row per post built from the item_message layout. The
 * RecyclerView asks getItemCount for the size and creates rows through onCreateViewHolder, which
 * caches the three text views in a MessageViewHolder. onBindViewHolder then fills them from the
 * post at that position. The constructor stores the list as given, so rows show whatever that list
 * holds when they are bound.
 */
package com.ixroto.rtmmobile.messagesscreen.controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.messagesscreen.modal.response.BlogPost;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BlogPost> blogPosts;

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView dateView;
        TextView bodyView;

        public MessageViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.message_title_text_view);
            dateView = (TextView) view.findViewById(R.id.message_date_text_view);
            bodyView = (TextView) view.findViewById(R.id.message_body_text_view);
        }

    }

    public MessageAdapter(List<BlogPost> blogPosts) {
        this.blogPosts = blogPosts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                  int viewType) {
        // There is only one row type, so viewType is ignored.
        return createMessageViewHolder(parent, viewType);
    }

    public MessageViewHolder createMessageViewHolder(ViewGroup parent,
                                             int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);

        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        // Every holder comes from createMessageViewHolder, so the cast to MessageViewHolder
        // matches.
        bindViewHolder((MessageViewHolder) holder, position);
    }

    public void bindViewHolder(MessageViewHolder holder,
                               int position) {
        BlogPost blog = blogPosts.get(position);
        holder.titleView.setText(blog.getTitle());
        holder.dateView.setText(formatDate(position));
        String htmlContent = blog.getContent();
        // The body is parsed as HTML into styled text. A null body clears the view, so a recycled
        // row never keeps the text of the post it showed before.
        if (htmlContent != null) {
            holder.bodyView.setText(Html.fromHtml(htmlContent));
        } else {
            holder.bodyView.setText(null);
        }
    }

    private String formatDate(int position) {
        // Prefers the last update time and falls back to the creation time when that is null. For
        // example, a post that was never edited shows how long ago it was created.
        String dateTimeString = blogPosts.get(position).getLastUpdateDateTime() == null ? blogPosts.get(position).getCreatedDateTime() : blogPosts.get(position).getLastUpdateDateTime();
            return AppUtils.getRelativeTime(dateTimeString);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return blogPosts == null ? 0 : blogPosts.size();
    }
}
