/*
 * Fills a profile from two sources: the name comes straight from the intent extra, and everything
 * else from one getUser call keyed by the id extra. One UserRespone carries the avatar link, the
 * four totals and the works list, so a single response fills both the header and the grid. Nothing
 * is fetched again after onCreate.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.UserRespone;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.view.CircleImageView;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter.ImageAdapter;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One user's profile: name, avatar, the four totals and the user's works in a two-column grid.
 * The no-internet text shows when the fetch fails or brings no works.
 */
public class UserProfileActivity extends AppCompatActivity {
    /**
     * The reveal key is also used by TopUserActivity, NewImageActivity and PopularActivity when
     * they put their starting location.
     */
    public static final String ARG_REVEAL_START_LOCATION = "reveal_start_location";
    /**
     * Read in onCreate to choose whose profile the backend returns. The name key is read only for
     * the header text.
     */
    public static final String ARG_USER_ID = "user_id";
    public static final String ARG_USER_NAME = "user_name";

    CircleImageView ivUserProfilePhoto;
    TextView tvWorks, tvFollowers, tvLikes, tvLiked;
    RecyclerView recyclerView;
    TextView textNoInternet;

    /**
     * Opens the profile of the given user; the starting location goes along as an extra.
     */
    public static void startUserProfileFromLocation(int[] startingLocation, Activity startingActivity, String userId, String userName) {
        Intent intent = new Intent(startingActivity, UserProfileActivity.class);
        intent.putExtra(ARG_REVEAL_START_LOCATION, startingLocation);
        intent.putExtra(ARG_USER_ID, userId);
        intent.putExtra(ARG_USER_NAME, userName);
        startingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ((TextView) findViewById(R.id.tvUserName)).setText(getIntent().getStringExtra(ARG_USER_NAME));
        ivUserProfilePhoto = findViewById(R.id.ivUserProfilePhoto);
        tvWorks = findViewById(R.id.tvWorks);
        tvFollowers = findViewById(R.id.tvFollowers);
        tvLikes = findViewById(R.id.tvLikes);
        tvLiked = findViewById(R.id.tvLiked);
        recyclerView = findViewById(R.id.recycleView);
        textNoInternet = findViewById(R.id.text_no_internet);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Service.url(Service.API))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Service service = retrofit.create(Service.class);
        // Only one request is made, and both the header and the grid wait for it.
        service.getUser(getIntent().getStringExtra(ARG_USER_ID)).enqueue(new Callback<UserRespone>() {
            @Override
            public void onResponse(Call<UserRespone> call, Response<UserRespone> response) {
                // An unsuccessful status leaves the avatar and totals unfilled too, not only the
                // grid.
                if (!response.isSuccessful()) {
                    textNoInternet.setVisibility(View.VISIBLE);
                    return;
                }
                UserRespone user = response.body();
                // Service.picture turns the stored link into the address Picasso loads, and the
                // placeholder shows while it loads.
                Picasso.with(UserProfileActivity.this).load(Service.picture(user.getLink_profile())).placeholder(R.drawable.placeholder).into(ivUserProfilePhoto);
                tvWorks.setText(user.getTotalImage());
                tvFollowers.setText(user.getTotal_followed());
                tvLikes.setText(user.getTotalLike());
                tvLiked.setText(user.getTotalLikeImage());
                // A user without works gets the message under the totals.
                if (user.getData() != null && user.getData().size() > 0) {
                    // Uses the same two-column staggered grid and ImageAdapter as the work lists.
                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    recyclerView.setAdapter(new ImageAdapter(UserProfileActivity.this, user.getData()));
                } else {
                    textNoInternet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UserRespone> call, Throwable t) {
                // After a failed request, the header holds only the name from the intent.
                t.printStackTrace();
                textNoInternet.setVisibility(View.VISIBLE);
            }
        });
    }
}
