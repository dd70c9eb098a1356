/*
 * Feeds a RecyclerView with one row per BlogPost from a list held by reference, so the caller's
 * list and the adapter's list are the same object. onCreateViewHolder inflates item_news into a
 * NewsViewHolder that caches its four child views. onBindViewHolder then fills them from the post
 * at that position: the thumbnail through Picasso with the activity as context, the title, a
 * relative date and the HTML body.
 */
package com.ixroto.rtmmobile.newsscreen.controller.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixroto.rtmmobile.R;
import com.ixroto.rtmmobile.common.util.AppUtils;
import com.ixroto.rtmmobile.messagesscreen.modal.response.BlogPost;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BlogPost> posts;
    private FragmentActivity activity;

    /**
     * Looks up the four row views once per inflated row, so binding a recycled row needs no
     * further findViewById calls.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView dateText;
        ImageView imageView;
        TextView bodyText;

        NewsViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.news_title_text_view);
            dateText = (TextView) itemView.findViewById(R.id.news_date_text_view);
            imageView = (ImageView) itemView.findViewById(R.id.news_image_view);
            bodyText = (TextView) itemView.findViewById(R.id.news_body_text_view);
        }
    }

    public NewsListAdapter(List<BlogPost> posts, FragmentActivity activity) {
        this.posts = posts;
        this.activity = activity;
    }

    /**
     * Gets the date to display for the post, the last update date if it's available else the created date
     *
     * @param position position of the post
     * @return String "Display Date"
     */
    private String getPostDate(int position) {
        // Only null triggers the fallback: a post whose lastUpdateDateTime is null uses
        // createdDateTime, while an empty update string is passed on unchanged.
        String dateTime = posts.get(position).getLastUpdateDateTime()!= null ? posts.get(position).getLastUpdateDateTime() : posts.get(position).getCreatedDateTime();

        return AppUtils.getRelativeTime(dateTime);
    }

    @Override
    public int getItemCount() {
        // Reads posts.size() on each call, so the list must not be null.
        return posts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout and holder class, which is
        // what lets onBindViewHolder cast without checking.
        return inflateViewHolder(parent, viewType);
    }

    public NewsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((NewsViewHolder) holder, position);
    }

    public void bindViewHolder(NewsViewHolder holder, int position) {
        BlogPost post = posts.get(position);

        Picasso.with(activity).load(post.getThumbUrl()).into(holder.imageView);
        holder.titleText.setText(post.getTitle());
        holder.dateText.setText(getPostDate(position));

        // Null content clears bodyText, so a reused row does not keep the previous post's body.
        if (post.getContent() != null) {
            holder.bodyText.setText(Html.fromHtml(post.getContent()));
        } else {
            holder.bodyText.setText(null);
        }
    }
}
