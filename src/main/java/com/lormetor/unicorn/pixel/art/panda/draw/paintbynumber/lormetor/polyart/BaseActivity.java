/*
 * Base for screens that share a full-screen look and a left navigation drawer. Subclasses call the
 * window helpers to hide system bars, and call setupDrawerContent once their drawer and
 * NavigationView are in the layout. The drawer header shows the saved user name and avatar from
 * SandboxSPF and opens the profile screen. Menu items close the drawer and then start the chosen
 * screen, most of them after a 200 ms delay. startingLocation is shared by all the launchers that
 * take it.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.ImageBookActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.ImageBookActivity2;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.NewImageActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.PopularActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.TopUserActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.UserProfileActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.activity.ShopingActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.view.CircleImageView;

import java.util.List;

public abstract class BaseActivity extends FragmentActivity {
    private CircleImageView ivMenuUserProfilePhoto;
    /**
     * Screen point handed to the location-based launchers. This class writes only index 0, adding
     * 500 on each setupDrawerContent call.
     */
    int[] startingLocation = new int[2];

    protected void hideStatusBar() {
        // The flag is ORed into the current attributes so that flags already set stay on.
        // setAttributes is needed for the change to apply.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
    }

    protected void hideBottomUIMenu() {
        // Below KITKAT only the navigation bar is hidden. From KITKAT on, both bars are hidden
        // with IMMERSIVE_STICKY, so a swipe shows them briefly and they hide again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                      | View.SYSTEM_UI_FLAG_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

        /**
         * Must run after the content view holding the drawer is set, because it reads header view
         * 0. Each call replaces both listeners and moves startingLocation again.
         */
        public void setupDrawerContent(final DrawerLayout mDrawer, NavigationView navigationView) {

                // The shift adds up over calls: the first call gives x = 500, a second gives 1000.
                startingLocation[0]+=500;
                LinearLayout linearLayout = navigationView.getHeaderView(0).findViewById(R.id.user_profile);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A failure to close the drawer is ignored, so the profile still opens.
                        try {
                            mDrawer.closeDrawer(Gravity.LEFT);
                        } catch (Exception e) {

                        }
                        // The user id and name are read from SandboxSPF at click time, so later
                        // changes are used without calling setup again.
                        UserProfileActivity.startUserProfileFromLocation(startingLocation, BaseActivity.this, SandboxSPF.getInstance().getUserid(), SandboxSPF.getInstance().getUserName());
                       // Passing 0, 0 turns off the window transition animation.
                       BaseActivity.this.overridePendingTransition(0, 0);

                    }
                });
                View headerView = navigationView.getHeaderView(0);
                ivMenuUserProfilePhoto = headerView.findViewById(R.id.ivMenuUserProfilePhoto);
                TextView name = headerView.findViewById(R.id.name);
                name.setText(SandboxSPF.getInstance().getUserName());

                // An avatar string of three characters or fewer counts as unset and leaves the
                // view's default image.
                if (SandboxSPF.getInstance().getAvatar().length() > 3) {
                    Uri uri = Uri.parse(SandboxSPF.getInstance().getAvatar());
                    ivMenuUserProfilePhoto.setImageURI(uri);
                }

            // Every item, matched or not, returns true, so the tapped item is shown as selected.
            navigationView.setNavigationItemSelectedListener(
                    new NavigationView.OnNavigationItemSelectedListener() {
                        @Override
                        public boolean onNavigationItemSelected(MenuItem menuItem) {

                            switch (menuItem.getItemId()) {
                                case R.id.nav_my_artwork:

                                    try {
                                        mDrawer.closeDrawers();
                                        // getRunningTasks(1) gives the top task. If its top
                                        // activity is already FavoriteActivity, nothing starts, so
                                        // tapping My artwork there adds no second copy. Otherwise
                                        // this screen is finished after starting it. Any exception
                                        // skips the whole step.
                                        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                                        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                                        ComponentName componentInfo = taskInfo.get(0).topActivity;
                                        if(!componentInfo.getClassName().equalsIgnoreCase("com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.FavoriteActivity")){
                                            startActivity(new Intent(BaseActivity.this, FavoriteActivity.class));
                                            finish();
                                        }

                                    } catch (Exception e) {

                                    }
                                    break;
                                case R.id.shop:
                                    try {
                                        mDrawer.closeDrawer(Gravity.LEFT);
                                    } catch (Exception e) {

                                    }
                                    // The screen starts 200 ms after the drawer begins closing.
                                    // This activity is not finished, so it stays on the back
                                    // stack.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(BaseActivity.this, ShopingActivity.class);
                                            startActivity(intent);

                                        }
                                    }, 200);
                                    break;
                                case R.id.new_work:
                                    try {
                                        mDrawer.closeDrawer(Gravity.LEFT);
                                    } catch (Exception e) {
                                        // Unlike shop and top_user, a failure to close the drawer
                                        // leaves the switch here, so nothing is launched.
                                        break;
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            NewImageActivity.startUserProfileFromLocation(startingLocation, BaseActivity.this);
                                            BaseActivity.this.overridePendingTransition(0, 0);
                                            // An ad is requested right after the launch. Only
                                            // new_work, top_user and popular do this.
                                            AdultColoringBookAplication.showAds();

                                        }
                                    }, 200);
                                    break;
                                case R.id.top_user:
                                    try {
                                        mDrawer.closeDrawer(Gravity.LEFT);
                                    } catch (Exception e) {
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Same delayed launch and ad as new_work, but a failed
                                            // drawer close does not stop it.
                                            TopUserActivity.startUserProfileFromLocation(startingLocation, BaseActivity.this);
                                            BaseActivity.this.overridePendingTransition(0, 0);
                                            AdultColoringBookAplication.showAds();


                                        }
                                    }, 200);
                                    break;
                                case R.id.popular:
                                    try {
                                        mDrawer.closeDrawer(Gravity.LEFT);
                                    } catch (Exception e) {
                                        break;
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Same as new_work: a failed close skips the launch.
                                            PopularActivity.startUserProfileFromLocation(startingLocation, BaseActivity.this);
                                            BaseActivity.this.overridePendingTransition(0, 0);
                                            AdultColoringBookAplication.showAds();


                                        }
                                    }, 200);
                                    break;
                                case R.id.following:
                                    try {
                                        mDrawer.closeDrawer(Gravity.LEFT);
                                    } catch (Exception e) {
                                        break;
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Starts with a plain intent: no transition override
                                            // and no ad.
                                            startActivity(new Intent(BaseActivity.this, ImageBookActivity2.class));

                                        }
                                    }, 200);
                                    break;
                                case R.id.user_work:
                                    try {
                                        mDrawer.closeDrawer(Gravity.LEFT);
                                    } catch (Exception e) {
                                        break;
                                    }
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Opens ImageBookActivity, while following opens
                                            // ImageBookActivity2.
                                            startActivity(new Intent(BaseActivity.this, ImageBookActivity.class));

                                        }
                                    }, 200);
                                    break;
                                case R.id.nav_rate_us:
                                    try {
                                        mDrawer.closeDrawer(Gravity.LEFT);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // First tries the store page for this app's own package,
                                        // sent to the com.android.vending app. If starting that
                                        // throws, for example when no such app can take it, the
                                        // same link is opened in any app that handles ACTION_VIEW.
                                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                        it.setPackage("com.android.vending");
                                        startActivity(it);
                                    } catch (Exception e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                    }
                                    break;


                                // Unknown item ids do nothing but still return true.
                                default:

                            }


                            return true;
                        }

                    }
            );
        }
}
