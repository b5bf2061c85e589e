/*
 * Runs the app on the JVM under Robolectric with native graphics, for inspection rather than
 * assertion. It serves BackendStandIn over the file named by the backend.data property or
 * DEFAULT_DATA, sets backend.url, builds MainActivity and waits for the open library tab's data.
 * It then prints the tabs, the open tab's pictures and any activity started, and draws the
 * window's decor view into a PNG. Nothing is asserted, so it passes whether or not data arrived.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.model.ImageDownload;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.AdapterViewPagerFragment;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.LibraryFragment;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import standin.BackendStandIn;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (not a test; README's start command runs it): serves the
 * backend stand-in on this machine, points the app at it, starts the launcher activity, prints what
 * the first screen shows and writes a screenshot of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without a backend.data system property, the file named by BackendStandIn.DEFAULT_DATA is
        // served.
        BackendStandIn backend = new BackendStandIn(Paths.get(System.getProperty("backend.data", BackendStandIn.DEFAULT_DATA)));
        // Set before the activity is built, so its first calls already go through Service.url to
        // this server.
        System.setProperty("backend.url", backend.start(0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.library_view_pager);
        // Takes the fragment the pager adapter returns for the current position; the loop below
        // treats a null data field on it as no reply yet.
        LibraryFragment tab = (LibraryFragment) ((AdapterViewPagerFragment) pager.getAdapter()).getItem(pager.getCurrentItem());
        // Up to 100 rounds of 50 ms looper time and 20 ms real sleep, so at most about 2 s of real
        // waiting before giving up.
        for (int i = 0; i < 100 && tab.data == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A fixed 40 further rounds (2 s of looper time, 0.4 s of sleep) let work posted after the
        // data arrived run before printing and drawing.
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText() + (i == pager.getCurrentItem() ? " (open)" : ""));
        }
        if (tab.data == null) {
            System.out.println("No pictures came back from " + System.getProperty("backend.url"));
        } else {
            System.out.println("Pictures in the open tab: " + tab.data.size());
            for (ImageDownload picture : tab.data) {
                System.out.println("Picture: " + picture.getName() + " (" + picture.getPicture() + ")");
            }
        }
        // Reports at most one started activity, the first one queued.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("Opened: " + next.getComponent().getClassName() + " " + next.getExtras());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a width or height of 0 would make
        // createBitmap throw, and NATIVE graphics mode makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        backend.stop();
    }
}
