/*
 * Shows the store screen, which sells a remove-ads item and three coin packs that add to the
 * user's count of VIP unlocks, and also offers a rate button, a link to the subscription screen
 * and a video ad. The unlock count is read from Preferences in onCreate and again in onResume.
 * Each successful purchase adds to the in-memory count, writes the total back, refreshes the label
 * and then consumes the purchase so it can be bought again. The billing helper's setup begins in
 * onCreate, and purchase listeners run only after onActivityResult forwards the billing result to
 * the helper.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.IabHelper;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.IabResult;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.Purchase;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util.Preferences;

public class ShopingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passed to every launchPurchaseFlow call; onActivityResult forwards all results to the helper
     * along with this code.
     */
    int BUY_REQUEST_CODE = 12345;
    IabHelper buyHelper;
    /**
     * Set to true only by SetupFinishedFlagSetter when setup succeeds.
     */
    boolean buyHelperIsSetup = false;
    String SKU_ADS = "remove_ads";
    String SKU_OPT2 = "coin1";
    String SKU_OPT3 = "coin2";
    String SKU_OPT4 = "coin3";
    TextView tv1,tv2,tv3,tv4,tvbuyads,tvprice,text_ads,price1,price2,price3,price4,tv_try_vip;
    Preferences preferences;
    /**
     * Working copy of the stored unlock count; each credit adds to this value and saves the whole
     * total, so it must be current before an increment, which is why onResume reloads it.
     */
    int numUnlockAvail;
    boolean isRemoveAds;
    TextView txtUnlockAvai;
    String PUB_KEY="YOUR_BASE64_ENCODED_PUBLIC_KEY";
  RelativeLayout layout_rate;
    Button bt1,bt2,bt3,btAds;
    TextView bt4;
    Button try_vip,view_ads;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shoping);
        preferences = new Preferences(getApplicationContext());
        // Read before the views are bound, because the label below shows this value.
        numUnlockAvail = preferences.getUnlockAvailable();
        isRemoveAds = preferences.isRemoveAds();
        buyHelper = new IabHelper(this, PUB_KEY);
        // Setup runs asynchronously; if a purchase is tried before it completes, any exception
        // from launchPurchaseFlow is caught in onClick and reported with a toast.
        buyHelper.startSetup(new SetupFinishedFlagSetter());
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        myToolbar.setTitleTextColor(Color.WHITE);
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls finish() straight after onBackPressed, so the activity is closed whatever
                // the back handling does.
                onBackPressed();
                finish();
            }
        });
        setSupportActionBar(myToolbar);
        txtUnlockAvai = findViewById(R.id.num_unlock_avail);
        txtUnlockAvai.setText("Unlock Vip Available : " + numUnlockAvail);
        init();
    }
    /**
     Binds views, sets click listeners and fonts of text views and buttons
     */
    public void init() {
        // Three typefaces are loaded from the assets: "fonts" goes on the buttons, "fontmail" on
        // the labels and "font" on the price texts.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/mc.ttf");
        Typeface fontmail = Typeface.createFromAsset(getAssets(), "fonts/Luck.ttf");
        Typeface fonts = Typeface.createFromAsset(getAssets(), "fonts/Souses.otf");
        layout_rate= findViewById(R.id.layout_rate);
        btAds = findViewById(R.id.bt_remove_ads);
        bt1 = findViewById(R.id.bt1);
        bt2 = findViewById(R.id.bt2);
        bt3 = findViewById(R.id.bt3);
        // bt4 is a TextView rather than a Button, but it gets the same click listener and typeface
        // as the buttons.
        bt4 = findViewById(R.id.bt4);
        view_ads = findViewById(R.id.view_ads);
        try_vip = findViewById(R.id.try_vip);
        btAds.setOnClickListener(this);
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        bt4.setOnClickListener(this);
        try_vip.setOnClickListener(this);
        view_ads.setOnClickListener(this);
        tvbuyads = findViewById(R.id.tvbuyads);
        tvprice = findViewById(R.id.tvprice);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv_try_vip= findViewById(R.id.tv_try_vip);
        text_ads= findViewById(R.id.text_ads);
        price1= findViewById(R.id.price1);
        price2= findViewById(R.id.price2);
        price3= findViewById(R.id.price3);
        price4= findViewById(R.id.price4);
        btAds.setTypeface(fonts);
        bt1.setTypeface(fonts);
        bt2.setTypeface(fonts);
        bt3.setTypeface(fonts);
        bt4.setTypeface(fonts);
        try_vip.setTypeface(fonts);
        view_ads.setTypeface(fonts);
        tvbuyads.setTypeface(fontmail);
        tv1.setTypeface(fontmail);
        tv2.setTypeface(fontmail);
        tv3.setTypeface(fontmail);
        tv4.setTypeface(fontmail);
        text_ads.setTypeface(fontmail);
        txtUnlockAvai.setTypeface(fontmail);
        tv_try_vip.setTypeface(fontmail);
        price1.setTypeface(font);
        price2.setTypeface(font);
        price3.setTypeface(font);
        price4.setTypeface(font);
        tvprice.setTypeface(font);
    } /** Handles the purchase, rate, VIP trial and video ad buttons */
    @Override
    public void onClick(View view) {
        try {
            if (view == btAds) {
                // Unlike ShopActivity1, the item type argument is left out here.
                buyHelper.launchPurchaseFlow(this, SKU_ADS, BUY_REQUEST_CODE,
                        new IabHelper.OnIabPurchaseFinishedListener() {
                            @Override
                            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                                if (result.isSuccess()) {
                                    // The flag is saved before the purchase is consumed; once
                                    // consumed, this preference is the only record that ads were
                                    // removed.
                                    preferences.setRemoveAds(true);
                                    try {
                                        buyHelper.consumeAsync(info,onConsumeFinishedListener);
                                    } catch (Exception e) {  }
                                } else {
                                    Toast.makeText(ShopingActivity.this, "Purchase not successfull!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
            if (view == bt1) {
                buyHelper.launchPurchaseFlow(this, SKU_OPT2, BUY_REQUEST_CODE,
                        new IabHelper.OnIabPurchaseFinishedListener() {
                            @Override
                            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                                if (result.isSuccess()) {
                                    // Adds 20 credits; for example, a stored count of 3 becomes
                                    // 23, which is saved and shown.
                                    numUnlockAvail = numUnlockAvail + 20;
                                    preferences.setUnlockavaible(numUnlockAvail);
                                    txtUnlockAvai.setText("Unlock Vip Available : " + numUnlockAvail);
                                    try {
                                        buyHelper.consumeAsync(info,onConsumeFinishedListener);
                                    } catch (Exception e) {  }
                                } else {

                                    Toast.makeText(ShopingActivity.this, "Purchase not successfull!", Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
            }
            if (view == bt2) {
                buyHelper.launchPurchaseFlow(this, SKU_OPT3, BUY_REQUEST_CODE,
                        new IabHelper.OnIabPurchaseFinishedListener() {
                            @Override
                            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                                if (result.isSuccess()) {
                                    // Adds 50 credits in the same way as the first coin pack.
                                    numUnlockAvail = numUnlockAvail + 50;
                                    preferences.setUnlockavaible(numUnlockAvail);
                                    txtUnlockAvai.setText("Unlock Vip Available : " + numUnlockAvail);
                                    try {
                                        buyHelper.consumeAsync(info,onConsumeFinishedListener);
                                    } catch (Exception e) {  }
                                } else {
                                    Toast.makeText(ShopingActivity.this, "Purchase not successfull!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
            if (view == bt4) {
                buyHelper.launchPurchaseFlow(this, SKU_OPT4, BUY_REQUEST_CODE,
                        new IabHelper.OnIabPurchaseFinishedListener() {
                            @Override
                            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                                if (result.isSuccess()) {
                                    // Adds 10000 credits and also sets the unlock-all flag in
                                    // Preferences.
                                    numUnlockAvail = numUnlockAvail + 10000;
                                    preferences.setUnlockavaible(numUnlockAvail);
                                    preferences.setUnlockall(true);
                                    txtUnlockAvai.setText("Unlock Vip Available : " + numUnlockAvail);
                                    try {
                                        buyHelper.consumeAsync(info,onConsumeFinishedListener);
                                    } catch (Exception e) {  }
                                } else {
                                    Toast.makeText(ShopingActivity.this, "Purchase not successfull!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        }catch (Exception e){
            // Any exception while launching one of the purchase flows above lands here; the rate,
            // VIP and video buttons are handled after this try block, so they work even without
            // billing.
            Toast.makeText(this,"Purchase not setup!",Toast.LENGTH_SHORT).show();
        }
        // The 2-credit rating bonus is given only once, guarded by the isRated flag, but the store
        // page opens on every click.
        if (view==bt3){
            if (!preferences.isRated()){
                numUnlockAvail = numUnlockAvail + 2;
                preferences.setUnlockavaible(numUnlockAvail);
                preferences.setRated(true);
            }
            // Builds the Play Store details URL from this app's own package name and opens it with
            // an ACTION_VIEW intent.
            String link="https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(myIntent);
        } if (view==try_vip){
            // Opens the subscription screen, ShopActivity1.
            Intent myIntent = new Intent(this, ShopActivity1.class);
            startActivity(myIntent);

        } if (view==view_ads){
            // Calls the application class's static method to show a video ad.
            AdultColoringBookAplication.showVideoAds();
        }
    } /** Passes activity results to the billing helper */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the helper never finishes the purchase flow and none of the
        // purchase listeners run.
        buyHelper.handleActivityResult(requestCode, resultCode, data);
    } @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return to the screen, so the label and the working count match the
        // stored value before the next increment.
        numUnlockAvail = preferences.getUnlockAvailable();
        txtUnlockAvai.setText("Unlock Vip Available : " + numUnlockAvail);
    } /** Marks the billing helper as set up */
    /**
     * Only sets buyHelperIsSetup; unlike ShopActivity1, no inventory query is started here.
     */
    class SetupFinishedFlagSetter implements IabHelper.OnIabSetupFinishedListener{
        @Override
        public void onIabSetupFinished(IabResult result) {
            if (result.isSuccess()) {
                buyHelperIsSetup = true;
            }
        }
    } IabHelper.OnConsumeFinishedListener onConsumeFinishedListener=new IabHelper.OnConsumeFinishedListener() {
        // The consume result is ignored; credits and flags were already saved before consumeAsync
        // was called, so a failed consume changes nothing stored.
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
        }
    };


}
