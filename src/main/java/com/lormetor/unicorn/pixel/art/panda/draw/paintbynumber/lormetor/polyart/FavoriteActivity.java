/*
 * Lists the user's saved colorings from GreenDaoUtils.queryUserPage in a two-column staggered
 * grid, or shows a no-picture text when there are none. The screen sits inside the drawer that
 * BaseActivity sets up. Three bottom tabs switch screens by starting the target and finishing this
 * one. Back returns to MainActivity the same way instead of popping the stack.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.pixel.MyWorkAdapter;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util.Preferences;

import java.util.ArrayList;

public class FavoriteActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar mToolbar;
    private DrawerLayout mFavoriteDrawer;
    private NavigationView navigationView;
    private ArrayList<UserColorProperty> mUserColorPropertyList;
    MyWorkAdapter myWorkAdapter;
    RecyclerView recyclerView;
    private Preferences mPreferences;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        hideStatusBar();
        // The toolbar and drawer lookups need the layout set above. initBackgroundTools must run
        // before any drawer use, since it fills mFavoriteDrawer.
        initToolbar();
        initBackgroundTools();
        recyclerView = findViewById(R.id.recyclerview);
        textView = findViewById(R.id.text_no_pic);
        mPreferences = new Preferences(AdultColoringBookAplication.getContext());
        // Queried once per creation. onResume only redraws this same list and does not query it
        // again.
        mUserColorPropertyList = GreenDaoUtils.queryUserPage();
        // With an empty list the grid is hidden and the text is shown. The adapter is still
        // attached below.
        if (mUserColorPropertyList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        myWorkAdapter = new MyWorkAdapter(this, mUserColorPropertyList);
        recyclerView.setAdapter(myWorkAdapter);
        // Two columns laid out top to bottom, with items of differing heights packed.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);


    }

    private void initToolbar() {

        mToolbar = findViewById(R.id.favorite_tool_bar);
        mToolbar.setNavigationIcon(R.drawable.new_menu);
        mToolbar.setNavigationOnClickListener(new DrawerOpenClickListener());
    }

    private void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    /**
     * Binds the three tab views to onClick and passes the drawer to setupDrawerContent, which
     * needs the navigation header already inflated.
     */
    private void initBackgroundTools() {
        navigationView = findViewById(R.id.favorite_menu_nav);
        mFavoriteDrawer = findViewById(R.id.activity_favorite_drawer);
        findViewById(R.id.theme_ll).setOnClickListener(this);
        findViewById(R.id.content_ll).setOnClickListener(this);
        findViewById(R.id.artwork_ll).setOnClickListener(this);
        setupDrawerContent(mFavoriteDrawer, navigationView);
    }

    /**
     * Opens the left drawer from the toolbar icon and ignores any failure.
     */
    class DrawerOpenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                mFavoriteDrawer.openDrawer(Gravity.LEFT);
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_ll:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                // Each tab switch finishes this screen and fades, so tabs replace each other
                // rather than stacking.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.theme_ll:
                startActivity(new Intent(this, ThemeActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            // artwork_ll is this screen's own tab, so tapping it does nothing.
            case R.id.artwork_ll:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myWorkAdapter != null) {
            // Redraws rows so that changes other screens made to the listed objects appear. No
            // rows are added or removed.
            myWorkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back is consumed: MainActivity starts and this screen finishes with a fade, so Back
            // never leaves the app from here. Other keys go to the default handling.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
