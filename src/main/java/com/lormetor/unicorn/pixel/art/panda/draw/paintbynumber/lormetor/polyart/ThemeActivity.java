/*
 * Shows the online category list as a two-column staggered grid inside a drawer layout. onCreate
 * wires the toolbar and drawer, then enqueues a Retrofit request for categories. Its callback
 * either installs a SelectCategoryOnlineAdapter or reveals the no-internet text. The bottom rows
 * and the back key move to FavoriteActivity or MainActivity and finish this screen.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.adapter.SelectCategoryOnlineAdapter;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.CategoryResponse;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.Categoty;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ThemeActivity extends BaseActivity implements View.OnClickListener{
    private DrawerLayout mThemeDrawer;
    LinearLayout mArtWork_ll,mContent_ll;
    private Toolbar mToolbar;
    private NavigationView navigationView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView text_no_internet;
    SelectCategoryOnlineAdapter categoryAdapter;
    /**
     * Holds the category list from the last successful response; the adapter is built on this same
     * list.
     */
    List<Categoty> data;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        setContentView(R.layout.activity_theme);
        mThemeDrawer = findViewById(R.id.activity_theme_drawer);
        hideStatusBar();
        // Runs after setContentView because it looks up the toolbar, the drawer and the bottom
        // rows.
        initToolbar();

        recyclerView = findViewById(R.id.recycleView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        text_no_internet = findViewById(R.id.text_no_internet);
        // The spinner starts before the request. It is cleared when the response or a network
        // failure arrives; an error status or a failure shows the no-internet text.
        swipeRefreshLayout.setRefreshing(true);
        // The request is asynchronous, so onCreate returns with the spinner showing and the list
        // empty.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Service.url("http://categories.example/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Service service = retrofit.create(Service.class);
        service.getCategories().enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if (response.isSuccessful()) {
                    // A successful status is the only path that fills the grid; every other
                    // outcome ends with the no-internet text.
                    data = response.body().getData();
                    categoryAdapter = new SelectCategoryOnlineAdapter(ThemeActivity.this, data);
                    recyclerView.setAdapter(categoryAdapter);
                    swipeRefreshLayout.setRefreshing(false);
                    // Two spans that scroll vertically, letting items of different heights
                    // stagger.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    text_no_internet.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                t.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
                text_no_internet.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Finds the toolbar and the drawer, makes the navigation icon open the drawer from the left,
     * and sends artwork_ll and content_ll clicks to onClick.
     */
    private void initToolbar() {
        mToolbar = findViewById(R.id.theme_tool_bar);
        mToolbar.setNavigationIcon(R.drawable.new_menu);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThemeDrawer.openDrawer(Gravity.LEFT);
            }
        });
        mArtWork_ll = findViewById(R.id.artwork_ll);
        mContent_ll = findViewById(R.id.content_ll);
        // Looks up the same drawer id that onCreate already stored.
        mThemeDrawer = findViewById(R.id.activity_theme_drawer);
        navigationView = findViewById(R.id.theme_menu_nav);

        setupDrawerContent(mThemeDrawer,navigationView);
        mArtWork_ll.setOnClickListener(this);
        mContent_ll.setOnClickListener(this);
    }

    /**
     * Each case starts the target screen, finishes this one and fades between them, so this screen
     * does not stay on the back stack.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.artwork_ll:
                startActivity(new Intent(ThemeActivity.this,FavoriteActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.content_ll:
                startActivity(new Intent(ThemeActivity.this,MainActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
        }
    }

    /**
     * Back always goes to MainActivity instead of the previous screen, and this screen is
     * finished. Returning true consumes the key so the default back handling does not also run,
     * while every other key falls through to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
