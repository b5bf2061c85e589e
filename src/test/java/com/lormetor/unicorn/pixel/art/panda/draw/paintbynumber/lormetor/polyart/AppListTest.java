/*
 * Robolectric tests for the app list that MainActivity fetches at start. An inactive entry for the
 * app's own package makes MainActivity open AppRemoveActivity, carrying that entry's "change"
 * value, and that screen's button opens the store page for it. With an active entry nothing is
 * started; the new-app popup shows while SandboxSPF's counter is above zero. launch waits for the
 * list to arrive, and popup reads the newest popup window the application has seen.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.content.Intent;
import android.widget.PopupWindow;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.Backend;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app list fetched at start: the removal screen and the new-app popup with its counter. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    @Rule public Backend backend = new Backend();

    /** Starts MainActivity and runs the looper until its app list has arrived. */
    private static MainActivity launch() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // listApp is read directly, which works because the test shares MainActivity's package.
        // The assert after the wait fails the test if the list never came.
        Backend.idleUntil(() -> a.listApp != null);
        assertNotNull(a.listApp);
        return a;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void inactiveEntryOpensRemovalScreenWhoseButtonOpensStorePage() throws Exception {
        // Two inactive entries. Only the second names the app's own package, and its "change"
        // value must be the one passed on; the com.other entry's value must be ignored.
        backend.serveJson("{\"apps\":["
                + "{\"package_name\":\"com.other\",\"active\":\"no\",\"change\":\"com.wrong\"},"
                + "{\"package_name\":\"" + R.class.getPackage().getName() + "\",\"active\":\"no\",\"change\":\"com.example.next\"}],"
                + "\"categories\":[],\"pictures\":[]}");
        MainActivity main = launch();
        Intent remove = shadowOf(main).getNextStartedActivity();
        assertEquals(AppRemoveActivity.class.getName(), remove.getComponent().getClassName());
        assertEquals("com.example.next", remove.getStringExtra("change"));
        // Exactly one screen was started: the entry for the other package opened nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Built with the captured intent, so the screen receives the "change" extra.
        AppRemoveActivity screen = Robolectric.buildActivity(AppRemoveActivity.class, remove).setup().get();
        screen.findViewById(R.id.button_remove).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the change value from the extra, not with the app's own
        // package.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.next", store.getDataString());
    }

    @Test
    public void activeEntryOpensNothingAndPopupShowsWhileCounterAboveZero() throws Exception {
        MainActivity main = launch();
        assertNull(shadowOf(main).getNextStartedActivity());
        PopupWindow shown = popup();
        assertTrue(shown.isShowing());
        assertNotNull(shown.getContentView().findViewById(R.id.id_watch_bt));
        // After one showing, the counter reads 4.
        assertEquals(4, SandboxSPF.getInstance().getNumNewApp());

        shown.dismiss();
        SandboxSPF.getInstance().setNumnewapp(0);
        // The counter was set to 0 before this launch. The newest popup is still the dismissed
        // one, so no new popup was made, and the counter does not go below 0.
        launch();
        assertSame(shown, popup());
        assertFalse(shown.isShowing());
        assertEquals(0, SandboxSPF.getInstance().getNumNewApp());
    }
}
