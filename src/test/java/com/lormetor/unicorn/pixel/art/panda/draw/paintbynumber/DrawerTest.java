/*
 * Robolectric tests of the main screen's navigation drawer and of the work-list, top-user and
 * profile screens, run against the server that the Backend rule serves over its test data. Screens
 * are started with start, which idles the main looper until the list adapter is set or the
 * no-internet text appears. cells then creates and binds a holder for every position of that
 * adapter and collects the text of one view per cell, so the assertions see what the list would
 * render, in order. The names, likes and scores expected come from the test data file.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.activity.ShopingActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.ImageBookActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.ImageBookActivity2;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.NewImageActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.PopularActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.TopUserActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.activity.UserProfileActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.FavoriteActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart.MainActivity;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's items and header, and the screens they open, on the test data. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Rule
    public Backend backend = new Backend();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void drawerItemsAndHeaderStartTheirScreens() {
        // The preference and task state is set before MainActivity is built, since setup() runs
        // its start while building; the user id is checked on the profile intent at the end of the
        // loop.
        SandboxSPF.getInstance().setNumnewapp(0);
        SandboxSPF.getInstance().setUserId("u1");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Activities started during setup are drained next, so the first intent read after each
        // click belongs to that click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        NavigationView nav = main.findViewById(R.id.menu_nav);
        // ids and screens are parallel arrays: id 0 marks a click on the header's profile view,
        // and a null screen marks the rate item, which opens a VIEW intent on the app's store page
        // instead of an activity.
        int[] ids = {R.id.nav_my_artwork, R.id.shop, R.id.new_work, R.id.top_user, R.id.popular,
                R.id.following, R.id.user_work, R.id.nav_rate_us, 0};
        Class<?>[] screens = {FavoriteActivity.class, ShopingActivity.class, NewImageActivity.class,
                TopUserActivity.class, PopularActivity.class, ImageBookActivity2.class,
                ImageBookActivity.class, null, UserProfileActivity.class};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == 0) {
                nav.getHeaderView(0).findViewById(R.id.user_profile).performClick();
            } else {
                nav.getMenu().performIdentifierAction(ids[i], 0);
            }
            // 300 ms of looper time lets work the click posted with a delay run before the started
            // intent is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent next = shadowOf(main).getNextStartedActivity();
            if (screens[i] == null) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), next.getDataString());
            } else {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            }
            if (ids[i] == 0) {
                assertEquals("u1", next.getStringExtra(UserProfileActivity.ARG_USER_ID));
            }
            // Each click must start exactly one activity; a second one would be left over and read
            // as the next click's result.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void worksScreensListWhatTheirJobSaysInOrder() throws Exception {
        SandboxSPF.getInstance().setUserId("u1");
        // New works come as Dee, Bob, Cid, Ann, while popular works sort by likes 3, 2, 1, 0;
        // ImageBookActivity, opened by the drawer's user-work item, lists only u1's work (Ann),
        // and ImageBookActivity2, opened by the following item, lists Bob and Cid.
        assertEquals(Arrays.asList("Dee - 2 likes", "Bob - 3 likes", "Cid - 0 likes", "Ann - 1 likes"),
                cells(start(NewImageActivity.class, null), R.id.tvInfo));
        assertEquals(Arrays.asList("Bob - 3 likes", "Dee - 2 likes", "Ann - 1 likes", "Cid - 0 likes"),
                cells(start(PopularActivity.class, null), R.id.tvInfo));
        assertEquals(Arrays.asList("Ann - 1 likes"), cells(start(ImageBookActivity.class, null), R.id.tvInfo));
        assertEquals(Arrays.asList("Bob - 3 likes", "Cid - 0 likes"),
                cells(start(ImageBookActivity2.class, null), R.id.tvInfo));
    }

    @Test
    public void topUsersHighestScoreFirst() throws Exception {
        Activity a = start(TopUserActivity.class, null);
        // Order follows score (30, 20, 10, 5), not likes: Cid is second with 0 likes while Dee,
        // with 2 likes, is last.
        assertEquals(Arrays.asList("Bob", "Cid", "Ann", "Dee"), cells(a, R.id.tvName));
        assertEquals(Arrays.asList("Score: 30", "Score: 20", "Score: 10", "Score: 5"), cells(a, R.id.tvScore));
        assertEquals(Arrays.asList("1 works", "1 works", "1 works", "1 works"), cells(a, R.id.tvWorks));
        assertEquals(Arrays.asList("3 likes", "0 likes", "1 likes", "2 likes"), cells(a, R.id.tvLikes));
    }

    @Test
    public void profileShowsTotalsCountedFromData() throws Exception {
        // The name shown comes from the extra, while the four totals for u1 are counted from the
        // data: 1 work, 2 followers, 1 like, 2 liked.
        Activity a = start(UserProfileActivity.class, new Intent()
                .putExtra(UserProfileActivity.ARG_USER_ID, "u1").putExtra(UserProfileActivity.ARG_USER_NAME, "Ann"));
        assertEquals("Ann", text(a, R.id.tvUserName));
        assertEquals(Arrays.asList("1", "2", "1", "2"), Arrays.asList(text(a, R.id.tvWorks),
                text(a, R.id.tvFollowers), text(a, R.id.tvLikes), text(a, R.id.tvLiked)));
        assertEquals(Arrays.asList("Ann - 1 likes"), cells(a, R.id.tvInfo));
    }

    @Test
    public void failedCallShowsNoInternet() throws Exception {
        // With the server stopped the call fails, so the screen must show the no-internet text and
        // leave its list without an adapter; start's wait ends as soon as that text is visible.
        backend.down();
        Activity a = start(PopularActivity.class, null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_no_internet).getVisibility());
        assertEquals(app.getString(R.string.no_internet), text(a, R.id.text_no_internet));
        assertNull(((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter());
    }

    /** Starts the screen and waits until it shows its list or the no-internet text. */
    private Activity start(Class<? extends Activity> screen, Intent intent) throws Exception {
        // A given intent keeps its extras; setClass only sets its target screen.
        Intent i = (intent == null ? new Intent() : intent).setClass(app, screen);
        Activity a = Robolectric.buildActivity(screen, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycleView);
        View none = a.findViewById(R.id.text_no_internet);
        // Waiting on either outcome means a failed call ends the wait early instead of running the
        // full five seconds.
        Backend.idleUntil(() -> rv.getAdapter() != null || none.getVisibility() == View.VISIBLE);
        return a;
    }

    /** Binds every cell of the screen's list and returns the text of the view with the id in each. */
    @SuppressWarnings("unchecked")
    private static List<String> cells(Activity a, int id) {
        RecyclerView rv = a.findViewById(R.id.recycleView);
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            // A fresh holder is created for each position and never recycled, so every cell is
            // bound from scratch; passing getItemViewType keeps adapters with several cell types
            // correct.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
