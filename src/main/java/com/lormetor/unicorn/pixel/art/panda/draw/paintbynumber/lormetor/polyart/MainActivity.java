/*
 * Runs the home screen: a drawer, a toolbar and a tabbed pager of six LibraryFragment pages, each
 * given a category title and a numeric id. onCreate builds the views and wires the clicks, then
 * resets the daily import allowance in SandboxSPF once per calendar day. It may also show a rate
 * prompt, initializes Unity Ads and finally starts an asynchronous fetch of a remote app list.
 * That fetch's callback opens AppRemoveActivity when the entry for this package is not active, and
 * shows a full-screen promotion popup while a stored counter stays above zero. The selected pager
 * page is written to Preferences on every change and restored on the next launch.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.model.Data;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.model.DataResponse;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util.Preferences;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends BaseActivity implements View.OnClickListener,TabLayout.OnTabSelectedListener, IUnityAdsListener {

    /**
     * Refers only to the last fragment built by setupViewPager; every page's fragment is kept in
     * fragmentArrayList.
     */
    private LibraryFragment libraryFragment;
    private ArrayList<Fragment> fragmentArrayList;
    private AdapterViewPagerFragment adapterViewPagerFragment;
    /**
     * Tab titles in page order; setupViewPager uses this one list for both fragment arguments and
     * the adapter, so index i always titles page i.
     */
    private ArrayList<String> newTagStringList;
    private CustomViewPager mLibraryViewPager;
    private TabLayout mTabs;
    private Toolbar mToolbar;
    private DrawerLayout mMainDrawer;
    private NavigationView navigationView;
    Preferences preferences;
    /**
     * Anchor for showApp's popup, set in onCreate to the drawer root before any network callback
     * can need it.
     */
    View parent;
    /**
     * Filled by getDataResponse's callback with the server's app list; stays null until a
     * successful response arrives.
     */
    List<Data> listApp;
    boolean isRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdultColoringBookAplication.setFirstActivity(this);
        preferences = new Preferences(getApplicationContext());
        setContentView(R.layout.activity_new_main);
        // Must be assigned before getDataResponse runs, because its callback can call showApp,
        // which anchors the popup on this view.
        parent = findViewById(R.id.activity_main_drawer);
        findViewById(R.id.main_bottom_rl).setOnClickListener(this);
        hideStatusBar();
        // initView needs the content view set above, and it restores the saved pager page through
        // setupViewPager.
        initView();
        initBackgroundTools();
        setupUserId();

        long time = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
         String HomNay = dateFormat.format(new Date());
        // The reset runs only when now is later than the stored time and today's dd-MM-yyyy string
        // differs from the stored day. Reopening the app later on the same day therefore keeps the
        // current count, while the first launch on a new day resets it.
        if (time > SandboxSPF.getInstance().getTime() && !HomNay.equals(SandboxSPF.getInstance().getDaily())){

            // When isSubOk() is true the allowance is 5 per day, otherwise 1.
            if (AdultColoringBookAplication.isSubOk()) {
                SandboxSPF.getInstance().setNumImport(5);
            }else {
                SandboxSPF.getInstance().setNumImport(1);
            }
            // Storing both the time and the day marks today as done, so this branch waits for the
            // next change of date string.
            SandboxSPF.getInstance().setTime(time);
            SandboxSPF.getInstance().setDaily(HomNay);
        }

        // The first launch only clears the first-open flag. From the second launch on, the prompt
        // shows on every launch until RATE sets the rated flag, because Cancel stores nothing.
        if (SandboxSPF.getInstance().isFirstOpen() || preferences.isRated() ){
            SandboxSPF.getInstance().setFirstOpen(false);
        } else {
            // Any exception while building or showing the dialog is swallowed, so onCreate still
            // goes on to the ad setup and the network fetch.
            try {
                showAlertDialog2();
            } catch (Exception e) {
            }
        }

        UnityAds.initialize(this,"YOUR_UNITY_GAME_ID",this);
        getDataResponse();

    }
    /**
     * Builds a Retrofit client with the Gson converter and enqueues getDataApp, so onCreate
     * returns before the list is known. All follow-up work happens in the callback.
     */
    public  void getDataResponse() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Service.url("https://apps.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Service service = retrofit.create(Service.class);
        service.getDataApp().enqueue(new Callback<DataResponse>() {


            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Only a successful status is handled; an error status or onFailure leaves listApp
                // and the promotion counter unchanged.
                if (response.isSuccessful()){
                    listApp = response.body().getData();
                    // Checks every entry. Each entry whose package name equals this app's and
                    // whose active field is anything other than "yes" starts AppRemoveActivity
                    // with that entry's change value. Several such entries start it several times.
                    for (int i =0;i< listApp.size();i++){
                        String check =listApp.get(i).getPackageName();
                        if (check.equals(getPackageName())){
                            if (!listApp.get(i).getActive().equals("yes")){
                                Intent intent = new Intent(MainActivity.this, AppRemoveActivity.class);
                                intent.putExtra("change",listApp.get(i).getChange());
                                startActivity(intent);
                            }

                        }

                    }

                    // Counter of promotion popups still to show. With 2 stored, this response
                    // shows one and stores 1, a later response shows one and stores 0, and after
                    // that nothing is shown.
                    int num =SandboxSPF.getInstance().getNumNewApp();
                    if (num > 0){
                        try {
                            showApp();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The decrement also runs when showApp threw, so a popup that failed still
                        // uses up one count.
                        SandboxSPF.getInstance().setNumnewapp(num - 1);
                    }


                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // A network failure is only logged; no UI changes.
                t.printStackTrace();


            }
        });
    }

    /**
     * All four Unity Ads listener methods are empty, so ad events are received but not acted on.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    /**
     * Shows a full-screen PopupWindow centered over parent. Tapping the light layout opens
     * AdultColoringBookAplication.linkAppNew with ACTION_VIEW and closes the popup, while the
     * dismiss icon only closes it.
     */
    public  void showApp() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_light_watch_pad, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With clipping disabled the window may extend past the screen bounds, for example under
        // the status bar.
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.anim_popupWindow);
        ImageView lightImage = popupView.findViewById(R.id.id_img_light);
        RelativeLayout lightLayout = popupView.findViewById(R.id.id_watch_light_layout);
        ImageView dismissView = popupView.findViewById(R.id.id_watch_pop_dismiss);
        TextView watchButton = popupView.findViewById(R.id.id_watch_bt);
        ProgressBar loadingBar = popupView.findViewById(R.id.id_watch_loading_pb);




        lightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdultColoringBookAplication.linkAppNew));
                startActivity(myIntent);
                popupWindow.dismiss();
            }
        });

        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        lightImage.setImageResource(R.drawable.light_anim_dialog);
        // The cast needs light_anim_dialog to be an animation-list. Any other drawable throws
        // ClassCastException, which the caller in getDataResponse catches and logs.
        AnimationDrawable animationDrawable = (AnimationDrawable) lightImage.getDrawable();
        animationDrawable.start();
        // Requires parent to be attached to a window, which holds once the network response
        // arrives after onCreate.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }



    /**
     * Rate prompt that cannot be cancelled by back or an outside tap. RATE saves the rated flag
     * and opens the store listing built from getPackageName(), while Cancel only closes the
     * dialog.
     */
    public void showAlertDialog2() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("RATE APP");
        builder.setMessage(R.string.dialog_please_rate);
        builder.setCancelable(false);
        builder.setPositiveButton("RATE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The rated flag written here is what onCreate's check reads on later launches.
                Preferences preferences = new Preferences(getApplicationContext());
                preferences.setRated(true);
                String link = "https://play.google.com/store/apps/details?id="+getPackageName();
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(myIntent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Builds an id only when the stored value passes the == test against "". It is a random number
     * from 0 to 686868 followed by the current milliseconds as text, so 1234 and 5000 give
     * "12345000".
     */
    public void setupUserId(){
        String userid = SandboxSPF.getInstance().getUserid();
        String username = SandboxSPF.getInstance().getUserName();
        if (userid == ""){
            Random rand = new Random();
            int upperbound = 686869;
            int int_random = rand.nextInt(upperbound);
            long time = System.currentTimeMillis();
            SandboxSPF.getInstance().setUserId(""+int_random+time);
        }
        // The same == test against "" decides whether the default name "Coloring book" is stored.
        if (username == ""){
            username = "Coloring book";
            SandboxSPF.getInstance().setUserName(username);
        }
    }

    /**
     * Sends these rows' clicks to this activity's onClick, which switches on the view id.
     */
    private void initBackgroundTools() {
        findViewById(R.id.theme_ll).setOnClickListener(this);
        findViewById(R.id.artwork_ll).setOnClickListener(this);
        findViewById(R.id.content_ll).setOnClickListener(this);
    }

    private void initView() {
        mToolbar = findViewById(R.id.main_toolbar);
        mMainDrawer = findViewById(R.id.activity_main_drawer);


        navigationView = findViewById(R.id.menu_nav);



        mLibraryViewPager = findViewById(R.id.library_view_pager);
        // The adapter must exist before setupWithViewPager below so the tabs can take their titles
        // from it.
        setupViewPager();
        mTabs = findViewById(R.id.main_tabs);
        mTabs.setOnTabSelectedListener(this);
        mTabs.setupWithViewPager(mLibraryViewPager);
        setupDrawerContent(mMainDrawer,navigationView);
        initToolbar();

    }

    /**
     * Builds six pages, one per category string. Each fragment gets "Category" set to its title
     * and "id" set from getCategoryIdByName.
     */
    private void setupViewPager(){
        fragmentArrayList = new ArrayList<>();
        newTagStringList = new ArrayList<>();
        newTagStringList.add(getString(R.string.category_1));
        newTagStringList.add(getString(R.string.category_3));
        newTagStringList.add(getString(R.string.category_4));
        newTagStringList.add(getString(R.string.category_5));
        newTagStringList.add(getString(R.string.category_6));
        newTagStringList.add(getString(R.string.category_7));
        for (int i=0; i<newTagStringList.size(); i++){
            Bundle bundle = new Bundle();
            bundle.putString("Category", newTagStringList.get(i));
            bundle.putInt("id", getCategoryIdByName(newTagStringList.get(i)));
            libraryFragment = new LibraryFragment();
            libraryFragment.setArguments(bundle);
            fragmentArrayList.add(libraryFragment);

        }
        adapterViewPagerFragment = new AdapterViewPagerFragment(getSupportFragmentManager(),fragmentArrayList,newTagStringList);
        mLibraryViewPager.setAdapter(adapterViewPagerFragment);
        // Restores the page saved by PageChangeListener; this runs after setAdapter, so the index
        // refers to these pages.
        mLibraryViewPager.setCurrentItem(preferences.getPosisionpage());
        mLibraryViewPager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Maps a title to its numeric id, ignoring case, and the first match in order wins.
     * category_5's title gives 70, and a title matching none falls back to 198, the same value as
     * category_1.
     */
    private int getCategoryIdByName(String name){
        if (getString(R.string.category_1).equalsIgnoreCase(name)) {
            return 198;
        } else if (getString(R.string.category_3).equalsIgnoreCase(name)) {
            return 217;
        } else if (getString(R.string.category_4).equalsIgnoreCase(name)) {
            return 196;
        } else if (getString(R.string.category_5).equalsIgnoreCase(name)) {
            return 70;
        } else if (getString(R.string.category_6).equalsIgnoreCase(name)) {
            return 88;
        } else if (getString(R.string.category_7).equalsIgnoreCase(name)) {
            return 175;
        }else return 198;
    }

    private void initToolbar() {
        mToolbar.setNavigationIcon(R.drawable.new_menu);

        // The navigation icon opens the left drawer through ToolbarNavigationListener.
        mToolbar.setNavigationOnClickListener(new ToolbarNavigationListener());

    }

    class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
                // Saves every newly selected page, so the next setupViewPager reopens on it.
                preferences.setPosisonpage(position);
       }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    class ToolbarNavigationListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            mMainDrawer.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Each case starts the target screen and finishes this one, so it leaves the back stack. The
     * fade then replaces the default transition, which overridePendingTransition allows right
     * after startActivity and finish.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.artwork_ll:
                startActivity(new Intent(MainActivity.this,FavoriteActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;
            case R.id.theme_ll:
                startActivity(new Intent(MainActivity.this,ThemeActivity.class));
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                break;

        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * On API 21 and up it lays content under the status bar and colors the bar white, while on 19
     * and 20 the translucent-status flag is OR-ed into winParams. On 23 and up a second
     * setSystemUiVisibility replaces the earlier flags with light-status-bar plus fullscreen
     * layout, which drops LAYOUT_STABLE.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }



}
