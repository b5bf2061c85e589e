/*
 * Robolectric tests for three top screens: the theme category list, the favorite list of saved
 * works and the moves between MainActivity, FavoriteActivity and ThemeActivity. The Backend rule
 * gives each test its data. The theme test also changes the backend.url system property and later
 * calls backend.down(), so its three starts see a good answer, a not-found answer and no server at
 * all. The favorite test fills the GreenDao table directly. The navigation test runs one table of
 * cases, each on a freshly started screen.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.dao.GreenDaoUtils;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.dao.UserColorProperty;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.FavoriteActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.MainActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.ThemeActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The theme and favorite screens and the bottom bar / back key moves between the top screens. */
@RunWith(RobolectricTestRunner.class)
public class ThemeFavoriteTest {
    /**
     * The rule's served data decides what the theme list shows. The count of 2 and the name
     * "Horses" below depend on it.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * setup() takes the activity through create, start and resume before returning. A fetch
     * started in onCreate has begun by then, but its answer may arrive only later, which is why
     * the tests below wait.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void themeListsCategoriesOrSaysNoInternet() throws Exception {
        ThemeActivity theme = start(ThemeActivity.class);
        RecyclerView list = theme.findViewById(R.id.recycleView);
        // Waits for both an adapter and at least one laid-out child, because
        // findViewHolderForAdapterPosition(0) gives null for a position with no bound holder, and
        // the next lines would then throw.
        Backend.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_name);
        assertEquals("Horses", name.getText().toString());
        assertEquals(View.GONE, theme.findViewById(R.id.text_no_internet).getVisibility());

        // The server answers "not found": the spinner stops and the text shows.
        System.setProperty("backend.url", System.getProperty("backend.url") + "missing/");
        // Started after the property change, so this instance requests the modified URL while the
        // first instance keeps its earlier result.
        ThemeActivity notFound = start(ThemeActivity.class);
        SwipeRefreshLayout spinner = notFound.findViewById(R.id.swipeRefreshLayout);
        // The spinner stopping marks that the failed answer was handled. The assert repeats the
        // condition so that a wait ending without it fails here.
        Backend.idleUntil(() -> !spinner.isRefreshing());
        assertFalse(spinner.isRefreshing());
        assertEquals(View.VISIBLE, notFound.findViewById(R.id.text_no_internet).getVisibility());

        // The property still carries the missing/ suffix. With the server down as well, this third
        // start must still end with the no-internet text showing.
        backend.down();
        View noInternet = start(ThemeActivity.class).findViewById(R.id.text_no_internet);
        Backend.idleUntil(() -> noInternet.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noInternet.getVisibility());
    }

    @Test
    public void favoriteListsSavedWorksOrSaysNone() {
        // Empties the table so the first start shows the empty state whatever earlier code stored.
        GreenDaoUtils.getUserColorPropertyDao().deleteAll();
        FavoriteActivity empty = start(FavoriteActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.text_no_pic).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerview).getVisibility());

        // Two rows whose paths need not exist. The assertions check only the item count and which
        // view is visible, not the pictures.
        GreenDaoUtils.getUserColorPropertyDao().insert(new UserColorProperty(null, "/tmp/w1.png"));
        GreenDaoUtils.getUserColorPropertyDao().insert(new UserColorProperty(null, "/tmp/w2.png"));
        // A new instance is started after the inserts, because the first one was built from the
        // empty table.
        FavoriteActivity favorite = start(FavoriteActivity.class);
        RecyclerView list = favorite.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, favorite.findViewById(R.id.text_no_pic).getVisibility());
    }

    @Test
    public void bottomBarAndBackSwitchScreensAndFinishTheOneLeft() {
        // With the new-app counter at 0, MainActivity shows no popup (AppListTest covers the popup
        // while the counter is above zero), so only the tap decides what starts.
        SandboxSPF.getInstance().setNumnewapp(0);
        // The marker for a back key press. Generated R.id values are positive, so -1 cannot match
        // a real view id.
        int back = -1;
        // Each row holds: the screen to start, the view to tap (or back), and the screen expected
        // next. Null means nothing starts and the screen stays open, as when FavoriteActivity's
        // own artwork_ll tab is tapped.
        Object[][] cases = {
                {MainActivity.class, R.id.artwork_ll, FavoriteActivity.class},
                {MainActivity.class, R.id.theme_ll, ThemeActivity.class},
                {MainActivity.class, R.id.content_ll, null},
                {FavoriteActivity.class, R.id.content_ll, MainActivity.class},
                {FavoriteActivity.class, R.id.theme_ll, ThemeActivity.class},
                {FavoriteActivity.class, R.id.artwork_ll, null},
                {FavoriteActivity.class, back, MainActivity.class},
                {ThemeActivity.class, R.id.content_ll, MainActivity.class},
                {ThemeActivity.class, R.id.artwork_ll, FavoriteActivity.class},
                {ThemeActivity.class, back, MainActivity.class},
        };
        for (Object[] c : cases) {
            // Each case gets a fresh activity, so no started intent or finishing state carries
            // over from an earlier case.
            Activity from = start((Class<? extends Activity>) c[0]);
            int tap = (int) c[1];
            // A label for failure messages, such as "FavoriteActivity theme_ll" or "ThemeActivity
            // back".
            String what = from.getClass().getSimpleName() + " " + (tap == back ? "back" : from.getResources().getResourceEntryName(tap));
            if (tap == back) {
                // Only ACTION_DOWN is sent. A true return shows the screen handled the key itself
                // and did not leave it to the default handling.
                assertTrue(what, from.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            } else {
                from.findViewById(tap).performClick();
            }
            // Gives null when nothing was started, which the null rows rely on.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (c[2] == null) {
                assertNull(what, next);
                assertFalse(what, from.isFinishing());
            } else {
                // The expected screen is compared by class name, taken from the started intent's
                // component.
                assertEquals(what, ((Class<?>) c[2]).getName(), next.getComponent().getClassName());
                // Switching screens must also finish the screen being left, so it does not stay on
                // the back stack.
                assertTrue(what, from.isFinishing());
            }
        }
    }
}
