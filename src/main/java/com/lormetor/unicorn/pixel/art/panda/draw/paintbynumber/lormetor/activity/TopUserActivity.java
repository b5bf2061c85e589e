/*
 * Does not extend ImageListActivity, since its call returns TopUserResponse rather than
 * UserRespone. It reuses the work-list layout, sets its own title, fetches the top users once in
 * onCreate and shows them through TopUserAdapter in a vertical list. A failure, an unsuccessful
 * status or an empty list shows the no-internet text instead.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.TopUserResponse;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter.TopUserAdapter;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The top users in a list, by score as the backend sorts them, or the no-internet text when none
 * come.
 */
public class TopUserActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView textNoInternet;

    /**
     * Opens this screen; the starting location goes along as an extra.
     */
    public static void startUserProfileFromLocation(int[] startingLocation, Activity startingActivity) {
        // startingActivity must be non-null, since it is both the Intent's context and the
        // activity that starts the screen.
        Intent intent = new Intent(startingActivity, TopUserActivity.class);
        intent.putExtra(UserProfileActivity.ARG_REVEAL_START_LOCATION, startingLocation);
        startingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the work-list layout, so it needs the same three view ids as those screens.
        setContentView(R.layout.activity_image_list);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.top_user);
        recyclerView = findViewById(R.id.recycleView);
        textNoInternet = findViewById(R.id.text_no_internet);
        // Built anew on each create, as in the work lists, with its base taken from
        // Service.url(Service.API).
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Service.url(Service.API))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Service service = retrofit.create(Service.class);
        service.getTopUsers().enqueue(new Callback<TopUserResponse>() {
            @Override
            public void onResponse(Call<TopUserResponse> call, Response<TopUserResponse> response) {
                // An unsuccessful answer, or one without users, shows the message instead.
                if (response.isSuccessful() && response.body().getData() != null && response.body().getData().size() > 0) {
                    // A LinearLayoutManager gives one row per user, where the work lists use a
                    // two-column staggered grid.
                    recyclerView.setLayoutManager(new LinearLayoutManager(TopUserActivity.this));
                    recyclerView.setAdapter(new TopUserAdapter(TopUserActivity.this, response.body().getData()));
                } else {
                    textNoInternet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TopUserResponse> call, Throwable t) {
                // Both network errors and response conversion errors arrive here. Only a stack
                // trace is logged.
                t.printStackTrace();
                textNoInternet.setVisibility(View.VISIBLE);
            }
        });
    }
}
