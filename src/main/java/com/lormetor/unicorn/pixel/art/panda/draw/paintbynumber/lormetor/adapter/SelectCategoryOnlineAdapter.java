/*
 * Adapter over a list of Categoty items: each cell gets the category name as text and its picture
 * loaded by Picasso from the backend. The activity is the context for both the inflater and
 * Picasso, and the list is read by position at bind time.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.Categoty;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each online category's picture and name in a grid cell.
 */
public class SelectCategoryOnlineAdapter extends RecyclerView.Adapter<SelectCategoryOnlineAdapter.ViewHolder> {
    private Activity activity;
    private List<Categoty> data;

    public SelectCategoryOnlineAdapter(Activity activity, List<Categoty> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_category must contain category_picture and category_name, which the holder finds
        // once for each inflated cell.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Categoty categoty = data.get(position);
        // A null name shows as empty text.
        holder.name.setText(categoty.getName());
        Picasso.with(activity).load(Service.picture(categoty.getPicture())).placeholder(R.drawable.placeholder).into(holder.picture);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter even though it
     * uses none of the adapter's state.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.category_picture);
            name = itemView.findViewById(R.id.category_name);
        }
    }
}
