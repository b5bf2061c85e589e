/*
 * Shows one category's images, fetched from a web API, in a two-column staggered grid inside
 * MainActivity. It supports pull-to-refresh and shows a message when loading fails or returns
 * nothing. onCreateView reads the category id and tag from the arguments on first creation and
 * keeps the inflated view for reuse. It then binds views with ButterKnife and calls setup, which
 * builds a Retrofit service, sends the first request and installs a refresh listener that repeats
 * it. Each successful response replaces data and builds a new adapter, with one fixed extra entry
 * inserted at index 2.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter.OnlineAdapter2;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.ImageDownloadRespone;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LibraryFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and reused across onCreateView calls, so the arguments read on first creation
     * stay in force.
     */
    private View contentView;
    private MainActivity mActivity;
    @BindView(R.id.rvUserProfile)
    RecyclerView rvUserProfile;
    private boolean pendingIntroAnimation;
    private static final int ANIM_DURATION_TOOLBAR = 300;
    OnlineAdapter2 imageAdapter;
    public List<ImageDownload> data;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_no_internet)
    TextView textNoInternet;
    Retrofit retrofit;
    Service service;
    /**
     * Defaults used without arguments: category 1 and an empty tag passed to the adapter.
     */
    int categoryId = 1;
    String Category = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be MainActivity; any other host throws ClassCastException
        // here.
        mActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (contentView == null) {
            if (getArguments() != null) {
                categoryId = getArguments().getInt("id", 1);
                Category = getArguments().getString("Category", "");
            }
            contentView = inflater.inflate(R.layout.fragment_library, container, false);

        } else {
            // A reused view may still sit in its old parent. That parent's children are cleared so
            // the view can be returned again.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeAllViewsInLayout();
            }
        }
        // Binding and setup run on every onCreateView, including a reuse, so each one sends a
        // fresh request.
        ButterKnife.bind(this, contentView);
        setup(categoryId, Category);
        return contentView;
    }


    public void setup(final int categoryId, final String tag) {
        // The spinner shows until the request ends either way.
        swipeRefreshLayout.setRefreshing(true);
        // A new Retrofit and service are built on every setup call. The refresh listener reads the
        // service field, so it uses the most recently built one.
        retrofit = new Retrofit.Builder()
                .baseUrl(Service.url("http://api.example/colorpixel/public/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(Service.class);

        // enqueue sends the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, where views are touched.
        service.getImageFromCategory(categoryId).enqueue(new Callback<ImageDownloadRespone>() {
            @Override
            public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                swipeRefreshLayout.setRefreshing(false);
                // A non-successful HTTP status only stops the spinner, leaving the old grid and
                // message as they were.
                if (response.isSuccessful()) {
                    data = response.body().getData();
                    // With at least two items, a fixed entry goes in at index 2: A, B, C becomes
                    // A, B, fixed, C. A list of zero or one item gets no entry, so an empty result
                    // still shows the message.
                    if (data.size() >= 2) {
                        data.add(2, new ImageDownload(1234432132, "1ddda1logo.png", "xx", "free"));
                    }
                    if (data.size() > 0) {
                        textNoInternet.setVisibility(View.GONE);
                    } else {
                        textNoInternet.setVisibility(View.VISIBLE);
                    }
                    // A new adapter and layout manager replace the old ones on every successful
                    // response.
                    imageAdapter = new OnlineAdapter2(mActivity, data, tag);
                    rvUserProfile.setAdapter(imageAdapter);
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    rvUserProfile.setLayoutManager(layoutManager);
                }
            }

            @Override
            public void onFailure(Call<ImageDownloadRespone> call, Throwable t) {
                // On a network or parsing failure the message is shown, but any grid from an
                // earlier response stays in place.
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                textNoInternet.setVisibility(View.VISIBLE);
            }
        });
        // Each pull repeats the request for the categoryId and tag given to setup and handles the
        // result exactly like the first load.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                service.getImageFromCategory(categoryId).enqueue(new Callback<ImageDownloadRespone>() {
                    @Override
                    public void onResponse(Call<ImageDownloadRespone> call, Response<ImageDownloadRespone> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.isSuccessful()) {
                            data = response.body().getData();
                            if (data.size() >= 2) {
                                data.add(2, new ImageDownload(1234432132, "1ddda1logo.png", "xx", "free"));
                            }
                            if (data.size() > 0) {
                                textNoInternet.setVisibility(View.GONE);
                            } else {
                                textNoInternet.setVisibility(View.VISIBLE);
                            }
                            imageAdapter = new OnlineAdapter2(mActivity, data, tag);
                            rvUserProfile.setAdapter(imageAdapter);
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            rvUserProfile.setLayoutManager(layoutManager);
                        }
                    }

                    @Override
                    public void onFailure(Call<ImageDownloadRespone> call, Throwable t) {
                        t.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        textNoInternet.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // imageAdapter stays null until the first successful response, so nothing is redrawn
        // before then.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }
}
