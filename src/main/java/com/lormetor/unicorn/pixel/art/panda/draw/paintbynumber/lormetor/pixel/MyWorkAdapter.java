/*
 * RecyclerView adapter over a list of saved works, one cell per entry. Each cell's image view is
 * loaded by Picasso from the work's path as a local file, showing the placeholder drawable until
 * the picture arrives. The adapter keeps a reference to the caller's list, so getItemCount and
 * binding always read its current contents.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.pixel;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows each saved work's picture file in a grid cell.
 */
public class MyWorkAdapter extends RecyclerView.Adapter<MyWorkAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<UserColorProperty> list;

    public MyWorkAdapter(Activity activity, ArrayList<UserColorProperty> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the cell the parent's layout params
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_work, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every entry needs a non-null path, since new File rejects null with a
        // NullPointerException.
        Picasso.with(activity).load(new File(list.get(position).getPath())).placeholder(R.drawable.placeholder).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.my_work_image);
        }
    }
}
