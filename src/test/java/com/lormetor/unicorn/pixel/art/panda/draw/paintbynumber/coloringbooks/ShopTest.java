/*
 * Robolectric tests for the coloring-book shop. The shop screen's buttons are driven against the
 * billing stub, the subscription screen against the inventory, and the ads call against the Unity
 * Ads stub. The stubs keep static state: IabHelper's given purchases and UnityAds' listener. So
 * does AdultColoringBookAplication's first activity. setUp and tearDown reset these so no test
 * sees another's purchases or listener. Each test sets or reads stored values through its own
 * Preferences on the application and checks what a click stored.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.Backend;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.activity.ShopActivity1;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.activity.ShopingActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.IabHelper;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.billing.Purchase;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop, the subscription screen and the ads gate, driven through their buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Preferences prefs;

    @Before
    public void setUp() throws Exception {
        Backend.resetSandbox();
        // The billing stub keeps given purchases in a static map that would otherwise survive into
        // the next test.
        IabHelper.clearTestPurchases();
        prefs = new Preferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        IabHelper.clearTestPurchases();
        // Passing null replaces the stub's static listener, so a later show() returns at once and
        // no earlier test's list grows.
        UnityAds.initialize(null, null, null);
        // Drops the shop activity registered by adsShowUnlessRemoveAdsIsStored.
        AdultColoringBookAplication.setFirstActivity(null);
    }

    private static ShopingActivity shop() {
        return Robolectric.buildActivity(ShopingActivity.class).setup().get();
    }

    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String count(ShopingActivity a) {
        return ((TextView) a.findViewById(R.id.num_unlock_avail)).getText().toString();
    }

    @Test
    public void unpaidPurchasesChangeNothingAndSayNotSuccessful() {
        // A non-zero start value, so "unchanged" can be told apart from a reset to 0.
        prefs.setUnlockavaible(7);
        ShopingActivity a = shop();
        // No purchase was given, so the billing stub fails each flow with a null purchase. Every
        // button must then show the same toast and leave all three stored values and the label as
        // they were.
        for (int id : new int[]{R.id.bt_remove_ads, R.id.bt1, R.id.bt2, R.id.bt4}) {
            // Clears earlier toasts, so the text checked comes from this click alone.
            ShadowToast.reset();
            click(a, id);
            assertEquals("Purchase not successfull!", ShadowToast.getTextOfLatestToast());
            assertEquals(7, prefs.getUnlockAvailable());
            assertFalse(prefs.isRemoveAds());
            assertFalse(prefs.isUnlockAll());
            assertEquals("Unlock Vip Available : 7", count(a));
        }
    }

    @Test
    public void paidPurchasesAddWhatEachSkuBuysOnce() {
        // All four SKUs are given before the screen starts. Which button buys which SKU is shown
        // by the counts: bt1 adds 20, bt2 adds 50 and bt4 adds 10000 and sets unlock-all.
        for (String sku : new String[]{"remove_ads", "coin1", "coin2", "coin3"}) {
            IabHelper.giveTestPurchase(new Purchase(sku, false));
        }
        ShopingActivity a = shop();
        click(a, R.id.bt_remove_ads);
        assertTrue(prefs.isRemoveAds());
        // Removing ads stores its flag but adds no unlocks.
        assertEquals(0, prefs.getUnlockAvailable());
        click(a, R.id.bt1);
        assertEquals(20, prefs.getUnlockAvailable());
        click(a, R.id.bt2);
        assertEquals(70, prefs.getUnlockAvailable());
        assertFalse(prefs.isUnlockAll());
        click(a, R.id.bt4);
        // Trace: 0, then +20 from bt1 = 20, then +50 from bt2 = 70, then +10000 from bt4 = 10070.
        assertEquals(10070, prefs.getUnlockAvailable());
        assertTrue(prefs.isUnlockAll());
        assertEquals("Unlock Vip Available : 10070", count(a));
        // A successful purchase shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Each purchase is consumed: buying again needs a new payment.
        click(a, R.id.bt1);
        // The billing stub's consumeAsync removed the coin1 purchase after the first click, so
        // this flow fails and the count stays at 10070.
        assertEquals("Purchase not successfull!", ShadowToast.getTextOfLatestToast());
        assertEquals(10070, prefs.getUnlockAvailable());
    }

    @Test
    public void rateGivesTwoOnceAndOpensStoreAndTryVipOpensSubscriptions() {
        ShopingActivity a = shop();
        click(a, R.id.bt3);
        click(a, R.id.bt3);
        // The rate button gives 2 only on its first click; the second click adds nothing but still
        // opens the store.
        assertEquals(2, prefs.getUnlockAvailable());
        String link = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        // Each click queued its own store intent. getNextStartedActivity hands them back one per
        // call, so both are checked.
        for (int i = 0; i < 2; i++) {
            Intent store = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(link, store.getDataString());
        }
        click(a, R.id.try_vip);
        assertEquals(ShopActivity1.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subscriptionIsStoredOnPurchaseAndFollowsInventory() {
        // Set to true first, to show that starting the screen clears it when the inventory holds
        // no subscription.
        prefs.setSubOk(true);
        ShopActivity1 none = Robolectric.buildActivity(ShopActivity1.class).setup().get();
        assertFalse(prefs.isSubOk());
        click(none, R.id.sub_month);
        assertFalse(prefs.isSubOk());
        // Tapping sub_month with no purchase sets the import allowance to 1, the same figure
        // MainActivityTest expects for a non-subscriber. With the subscription it becomes 5.
        assertEquals(1, SandboxSPF.getInstance().getNumImport());

        IabHelper.giveTestPurchase(new Purchase("submonth", false));
        // The "submonth" purchase is now given, so this start finds it in the inventory and stores
        // the subscription.
        ShopActivity1 a = Robolectric.buildActivity(ShopActivity1.class).setup().get();
        assertTrue(prefs.isSubOk());
        // Cleared again so that the following click, not the screen start, must be what stores it.
        prefs.setSubOk(false);
        click(a, R.id.sub_month);
        assertTrue(prefs.isSubOk());
        assertEquals(5, SandboxSPF.getInstance().getNumImport());
    }

    @Test
    public void freeTrialColourCyclesUntilTheScreenCloses() throws Exception {
        // The controller is kept so the screen can later be paused, stopped and destroyed.
        ActivityController<ShopActivity1> screen = Robolectric.buildActivity(ShopActivity1.class).setup();
        View free = screen.get().findViewById(R.id.linear_free);
        int test2 = screen.get().getResources().getColor(R.color.test2);
        // Waits until the cycling background reaches test2, so the colour is known just before the
        // screen closes.
        Backend.idleUntil(() -> ((ColorDrawable) free.getBackground()).getColor() == test2);
        assertEquals(test2, ((ColorDrawable) free.getBackground()).getColor());
        screen.pause().stop().destroy();
        // Real time passes and the main looper runs again afterwards. A colour step still
        // scheduled after destroy would have changed the background by the assert.
        Thread.sleep(1700);
        shadowOf(getMainLooper()).idle();
        assertEquals(test2, ((ColorDrawable) free.getBackground()).getColor());
    }

    @Test
    public void adsShowUnlessRemoveAdsIsStored() {
        // Records the placement ids the Unity Ads stub reports through onUnityAdsStart, in the
        // order they were shown.
        final List<String> started = new ArrayList<>();
        ShopingActivity a = shop();
        // The ads call needs an activity: the stub's show() does nothing when the activity is
        // null.
        AdultColoringBookAplication.setFirstActivity(a);
        UnityAds.initialize(a, "id", new IUnityAdsListener() {
            public void onUnityAdsReady(String id) { }
            public void onUnityAdsStart(String id) { started.add(id); }
            public void onUnityAdsFinish(String id, UnityAds.FinishState s) { }
            public void onUnityAdsError(UnityAds.UnityAdsError e, String m) { }
        });
        AdultColoringBookAplication.showAds();
        click(a, R.id.view_ads);
        // "video" comes from showAds() and "rewardedVideo" from the view_ads button, in that
        // order.
        assertEquals(List.of("video", "rewardedVideo"), started);
        prefs.setRemoveAds(true);
        AdultColoringBookAplication.showAds();
        // With remove-ads stored, showAds() starts no placement, so the list keeps its two
        // entries.
        assertEquals(2, started.size());
    }
}
