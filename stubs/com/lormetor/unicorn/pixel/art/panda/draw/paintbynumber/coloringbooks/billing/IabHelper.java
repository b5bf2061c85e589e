// Stand-in for Google Play in-app billing, which is not served: it answers unpaid, and callbacks run at once.
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Only purchases a test gives through giveTestPurchase() are owned or can be bought; a purchase flow for
 * any other SKU fails.
 */
public class IabHelper {

    private static final Map<String, Purchase> testPurchases = new HashMap<>();

    /**
     * The key is ignored, so no purchase signature is ever checked. The Play billing sample helper
     * keeps this key and verifies each purchase against it.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    /** Tests only: makes the purchase owned and lets a purchase flow for its SKU succeed. */
    public static void giveTestPurchase(Purchase purchase) {
        testPurchases.put(purchase.getSku(), purchase);
    }

    /** Tests only: forgets every purchase given. */
    public static void clearTestPurchases() {
        testPurchases.clear();
    }

    /** Calls back at once with a successful result. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(true));
    }

    /** Buys an in-app item; see the six-argument form. */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener) {
        launchPurchaseFlow(act, sku, "inapp", requestCode, listener, "");
    }

    /** Succeeds with the given purchase when a test gave one for the SKU, else fails with a null purchase. */
    public void launchPurchaseFlow(Activity act, String sku, String itemType, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        Purchase purchase = testPurchases.get(sku);
        listener.onIabPurchaseFinished(new IabResult(purchase != null), purchase);
    }

    /** Removes the purchase and calls back with success. */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        testPurchases.remove(purchase.getSku());
        listener.onConsumeFinished(purchase, new IabResult(true));
    }

    /** No purchase screen is ever started, so no result is ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Calls back with an inventory holding the purchases tests gave. */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(true), new Inventory(new HashMap<>(testPurchases)));
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }
}
