/*
 * Takes a list of ImageDownload items and shows only each item's picture; the name and type are
 * not displayed. The item layout's root must itself be an ImageView, since the holder casts the
 * inflated view directly.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid cells of one category's online pictures, each loaded from the backend by its file name.
 */
public class OnlineAdapter2 extends RecyclerView.Adapter<OnlineAdapter2.PictureHolder> {
    private Activity activity;
    private List<ImageDownload> data;

    public OnlineAdapter2(Activity activity, List<ImageDownload> data, String tag) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the recycler attaches it.
        return new PictureHolder(LayoutInflater.from(activity).inflate(R.layout.item_online, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        // Service.picture turns the stored file name into the address Picasso loads. The
        // placeholder covers the cell until the picture arrives.
        Picasso.with(activity).load(Service.picture(data.get(position).getPicture()))
                .placeholder(R.drawable.placeholder).into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PictureHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        PictureHolder(View itemView) {
            super(itemView);
            // A ClassCastException here means item_online's root is not an ImageView.
            picture = (ImageView) itemView;
        }
    }
}
