/*
 * Template for the work-list screens: subclasses supply only a title resource and a Retrofit call,
 * and onCreate does the rest. It binds the views, builds a Retrofit client with a Gson converter
 * for the API base, asks the subclass for its call and enqueues it. The callback then either sets
 * up the grid or shows the no-internet text. Nothing retries or refreshes afterwards.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.UserRespone;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter.ImageAdapter;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared screen for a list of works: shows its title, fetches the works on create and shows them
 * in a two-column grid in the order received, or the no-internet text when none come.
 */
public abstract class ImageListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView textNoInternet;

    /** The string resource of this screen's title. */
    protected abstract int getTitleRes();

    /** The backend call that fetches this screen's works. */
    protected abstract Call<UserRespone> getWorks(Service service);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain text_title, recycleView and text_no_internet, and it must be set
        // before the lookups below.
        setContentView(R.layout.activity_image_list);
        ((TextView) findViewById(R.id.text_title)).setText(getTitleRes());
        recyclerView = findViewById(R.id.recycleView);
        textNoInternet = findViewById(R.id.text_no_internet);
        // A new client is built on every create, and none is shared between screens.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Service.url(Service.API))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Service service = retrofit.create(Service.class);
        // On Android, Retrofit runs the callback on the main thread, so the views can be touched
        // directly.
        getWorks(service).enqueue(new Callback<UserRespone>() {
            @Override
            public void onResponse(Call<UserRespone> call, Response<UserRespone> response) {
                // An unsuccessful answer, or one without works, shows the message instead.
                if (response.isSuccessful() && response.body().getData() != null && response.body().getData().size() > 0) {
                    // The layout manager is set only on success, so the recycler of a screen that
                    // got no works has none.
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView.setAdapter(new ImageAdapter(ImageListActivity.this, response.body().getData()));
                } else {
                    textNoInternet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UserRespone> call, Throwable t) {
                t.printStackTrace();
                textNoInternet.setVisibility(View.VISIBLE);
            }
        });
    }
}
