/*
 * Runs the subscription screen: three clickable layouts each start a subscription purchase flow
 * for the week, month or year SKU, and a successful purchase marks the user as subscribed in
 * Preferences. onCreate starts the billing helper's asynchronous setup, and when setup succeeds
 * SetupFinishedInventoryLoader queries the inventory, so subscription state is restored from owned
 * purchases on every visit. Purchase listeners only fire after onActivityResult hands the billing
 * result to the helper. A Timer repeatedly recolours the free-trial layout until onDestroy cancels
 * it.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.IabHelper;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.IabResult;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.Inventory;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.Purchase;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util.Preferences;

import java.util.Timer;
import java.util.TimerTask;

public class ShopActivity1 extends Activity implements View.OnClickListener{

    LinearLayout linear_free,subMonth,subYear;
    Preferences preferences;
    /**
     * Passed to every launchPurchaseFlow call; onActivityResult forwards every result to the
     * helper, which receives this code along with the result.
     */
    int BUY_REQUEST_CODE = 12345;
    IabHelper buyHelper;
    /**
     * Set to true only by SetupFinishedInventoryLoader after a successful setup.
     */
    boolean buyHelperIsSetup = false;
    String SKU_WEEK = "subweek";
    String SKU_MONTH = "submonth";
    String SKU_YEAR = "subyear";
    /**
     * mAutoRenewEnabled, mSubSku and isSubOk are overwritten both by a successful purchase
     * callback and by the inventory query, so they hold whichever of the two ran last.
     */
    boolean mAutoRenewEnabled=false;
    String mSubSku="";

    boolean isSubOk=false;
    String PUB_KEY="YOUR_BASE64_ENCODED_PUBLIC_KEY";
    Timer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sub_image);

        linear_free= findViewById(R.id.linear_free);
        subMonth= findViewById(R.id.sub_month);
        subYear= findViewById(R.id.sub_year);
        linear_free.setOnClickListener(this);
        subMonth.setOnClickListener(this);
        subYear.setOnClickListener(this);

        preferences = new Preferences(getApplicationContext());
        buyHelper = new IabHelper(this, PUB_KEY);
        // Setup finishes asynchronously, so the inventory can only be queried from the setup
        // listener and not directly here.
        buyHelper.startSetup(new SetupFinishedInventoryLoader());
        timer = new Timer();
        // The first tick comes after 1500 ms, then one every 1500 ms on the Timer's own thread.
        timer.schedule(new MyTimerTask(), 1500, 1500);

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so no colour change is posted to views of a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }
    /** Cycles the background color of the free-trial button. */
    public  class MyTimerTask extends TimerTask {
        /**
         * Read and incremented only inside the posted Runnable, so all access happens on the UI
         * thread.
         */
        int tickCount =0;

        @Override
        public void run() {


            // Views may only be changed on the UI thread, so the colour change is posted there
            // from the timer thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // tickCount modulo 9 picks one of nine colours in turn; for example, tick 10
                    // gives 10 % 9 = 1, which is test2, and the sequence restarts every nine ticks
                    // (13.5 s).
                    switch (tickCount%9){
                        case 0:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test1));
                            break;
                        case 1:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test2));
                            break;
                        case 2:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test3));
                            break;
                        case 3:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test4));
                            break;
                        case 4:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test5));
                            break;
                        case 5:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test6));
                            break;
                        case 6:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test7));
                            break;
                        case 7:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test8));
                            break;
                        case 8:
                            linear_free.setBackgroundColor(getResources().getColor(R.color.test9));
                            break;
                    }
                    tickCount++;
                }
            });
        }

    }




    @Override
    public void onClick(View view) {
// Launches a "subs" purchase of the weekly SKU with an empty payload; only a successful result
// updates the fields and persists isSubOk.
if (view==linear_free){
    try {
        buyHelper.launchPurchaseFlow(this, SKU_WEEK, "subs", BUY_REQUEST_CODE,
                new IabHelper.OnIabPurchaseFinishedListener() {

                    @Override
                    public void onIabPurchaseFinished(IabResult result, Purchase info) {
                        if (result.isSuccess()) {
                            isSubOk=true;
                            mAutoRenewEnabled = info.isAutoRenewing();
                            mSubSku=info.getSku();
                            preferences.setSubOk(isSubOk);

// Calls setNumImport(5) on the SandboxSPF instance after each successful subscription purchase.
SandboxSPF.getInstance().setNumImport(5);
                        }
                    }
                }, "");
    } catch (Exception e) { }
}
        // Same flow as the weekly branch, differing only in the SKU.
        if (view==subMonth){
            try {
                buyHelper.launchPurchaseFlow(this, SKU_MONTH, "subs", BUY_REQUEST_CODE,
                        new IabHelper.OnIabPurchaseFinishedListener() {

                            @Override
                            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                                if (result.isSuccess()) {
                                    isSubOk=true;
                                    mAutoRenewEnabled = info.isAutoRenewing();
                                    mSubSku=info.getSku();
                                    preferences.setSubOk(isSubOk);

SandboxSPF.getInstance().setNumImport(5);
                                }
                            }
                        }, "");
            } catch (Exception e) { }
        }
        // Same flow again, this time for the yearly SKU.
        if (view==subYear){
            try {
                buyHelper.launchPurchaseFlow(this, SKU_YEAR, "subs", BUY_REQUEST_CODE,
                        new IabHelper.OnIabPurchaseFinishedListener() {

                            @Override
                            public void onIabPurchaseFinished(IabResult result, Purchase info) {
                                if (result.isSuccess()) {
                                    isSubOk=true;
                                    mAutoRenewEnabled = info.isAutoRenewing();
                                    mSubSku=info.getSku();
                                    preferences.setSubOk(isSubOk);

SandboxSPF.getInstance().setNumImport(5);
                                }
                            }
                        }, "");
            } catch (Exception e) { }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the helper never receives the purchase result and the purchase
        // listeners above are never called.
        buyHelper.handleActivityResult(requestCode, resultCode, data);
    }

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Returns early when the query failed or the helper is gone, leaving the fields and
            // the stored flag unchanged.
            Log.d("ShopActivity1", "Query inventory finished.");
            // First find out which subscription is auto renewing
            if (buyHelper == null || result.isFailure())
                return;


            Purchase subWeek = inventory.getPurchase(SKU_WEEK);
            Purchase subMonth = inventory.getPurchase(SKU_MONTH);
            Purchase subYear = inventory.getPurchase(SKU_YEAR);
            // When several subscriptions auto-renew, the checks are made in the order week, month,
            // year, so weekly wins; for example, month and year both renewing gives mSubSku =
            // "submonth".
            if (subWeek != null && subWeek.isAutoRenewing()) {
                mSubSku = SKU_WEEK;
                mAutoRenewEnabled = true;
            } else if (subMonth != null && subMonth.isAutoRenewing()) {
                mSubSku = SKU_MONTH;
                mAutoRenewEnabled = true;
            } else if (subYear != null && subYear.isAutoRenewing()) {
                mSubSku = SKU_YEAR;
                mAutoRenewEnabled = true;
            } else {
                // No auto-renewing subscription found.
                mSubSku = "";
                mAutoRenewEnabled = false;
            }
            // Subscribed if any of the subscriptions is owned
            isSubOk = (subWeek != null) || (subMonth!= null) || (subYear!= null);
            preferences.setSubOk(isSubOk);
        }

    };


    /**
     * The inventory is queried only after a successful setup, which also sets buyHelperIsSetup.
     */
    class SetupFinishedInventoryLoader implements IabHelper.OnIabSetupFinishedListener{
        @Override
        public void onIabSetupFinished(IabResult result) {
            if (result.isSuccess()) {
                if (buyHelper == null || !result.isSuccess()) return;
                buyHelperIsSetup = true;
                try {
                    buyHelper.queryInventoryAsync(mGotInventoryListener);

                } catch (Exception e) {  }
            }
        }
    }


}
