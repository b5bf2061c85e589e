/*
 * Binds a list of Image records to recycler cells: onCreateViewHolder inflates item_image for each
 * new cell, and onBindViewHolder fills a cell for a position. The list is the one passed in, held
 * by reference, and getItemCount reads its size on each call.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.Image;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows shared works in the order given: each cell has the work's picture and its author's name
 * with its likes.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    private Context context;
    private List<Image> data;

    public ImageAdapter(Context context, List<Image> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the cell the parent's layout
        // params and leaves attaching to the recycler.
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    /**
     * Loads the picture from the backend and writes "author - N likes".
     */
    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        Image image = data.get(position);
        // Picasso cancels an earlier load into the same ImageView, so a recycled cell does not end
        // up with the previous position's picture.
        Picasso.with(context).load(Service.picture(image.getPicture())).placeholder(R.drawable.placeholder).into(holder.image);
        // The author name is the format's first argument and the int likes the second. For
        // example, a work with 12 likes passes 12 as the second argument.
        holder.info.setText(context.getString(R.string.image_author_likes, image.getUserName(), image.getLikes()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** One cell: the picture and the author-and-likes text. */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView info;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivImage);
            info = itemView.findViewById(R.id.tvInfo);
        }
    }
}
