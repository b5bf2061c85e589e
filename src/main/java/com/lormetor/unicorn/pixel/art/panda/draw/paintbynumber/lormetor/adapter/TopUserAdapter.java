/*
 * Turns TopUserItem records into rows for TopUserActivity. Each bind reads one item by position,
 * loads its avatar link through Service.picture into a circular view and fills three formatted
 * strings. The list is held by reference, so its size at each getItemCount call sets the row
 * count.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.TopUserItem;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.view.CircleImageView;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the top users in the order given: each row has the avatar, name, score, and the numbers
 * of works and likes.
 */
public class TopUserAdapter extends RecyclerView.Adapter<TopUserAdapter.UserHolder> {
    private Context context;
    private List<TopUserItem> data;

    public TopUserAdapter(Context context, List<TopUserItem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_top_user must contain ivAvatar, tvName, tvScore, tvWorks and tvLikes, which the
        // holder looks up once per row.
        return new UserHolder(LayoutInflater.from(context).inflate(R.layout.item_top_user, parent, false));
    }

    /**
     * Loads the avatar from the backend and writes "Score: S", "N works" and "N likes".
     */
    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        TopUserItem user = data.get(position);
        // A new load into a recycled row's avatar replaces the earlier one, so the row does not
        // keep showing the previous user once the new avatar loads.
        Picasso.with(context).load(Service.picture(user.getLink_profile())).placeholder(R.drawable.placeholder).into(holder.avatar);
        // The name is set as given, and a null name shows as empty.
        holder.name.setText(user.getUserName());
        // Each format takes one argument. For example, a score of 250 fills top_user_score with
        // 250.
        holder.score.setText(context.getString(R.string.top_user_score, user.getScore()));
        holder.works.setText(context.getString(R.string.top_user_works, user.getNoImages()));
        holder.likes.setText(context.getString(R.string.top_user_likes, user.getNoLikes()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** One row: the avatar and the four texts. */
    public static class UserHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name, score, works, likes;

        public UserHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            name = itemView.findViewById(R.id.tvName);
            score = itemView.findViewById(R.id.tvScore);
            works = itemView.findViewById(R.id.tvWorks);
            likes = itemView.findViewById(R.id.tvLikes);
        }
    }
}
