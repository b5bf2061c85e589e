/*
 * Robolectric tests for MainActivity. They cover the six tabs and the first tab's picture grid,
 * the no-internet message on a failed or empty answer, and the daily import allowance stored in
 * SandboxSPF. They also cover the rating prompt, the tab reopened on the next start, and the user
 * id and name shown in the drawer. Each test starts one or more fresh instances through start(),
 * and what one instance stores in SandboxSPF or Preferences is read by the next. The Backend rule
 * serves the data. noPopup keeps the new-app popup from appearing, so dialogs and started screens
 * come only from the code under test.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.polyart;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.Backend;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity: tabs and first grid, no-internet message, import allowance, rating, saved tab, user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    @Rule
    public Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noPopup() {
        spf().setNumnewapp(0);
    }

    private static SandboxSPF spf() {
        return SandboxSPF.getInstance();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static ViewPager pager(MainActivity a) {
        return a.findViewById(R.id.library_view_pager);
    }

    private static LibraryFragment firstTab(MainActivity a) {
        // Casts the pager's adapter to the app's adapter type and its first page to the app's
        // fragment type.
        return (LibraryFragment) ((AdapterViewPagerFragment) pager(a).getAdapter()).getItem(0);
    }

    @Test
    public void tabsAndFirstGrid() throws Exception {
        MainActivity a = start();
        TabLayout tabs = a.findViewById(R.id.main_tabs);
        int[] titles = {R.string.category_1, R.string.category_3, R.string.category_4,
                R.string.category_5, R.string.category_6, R.string.category_7};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(a.getString(titles[i]), tabs.getTabAt(i).getText().toString());
        }
        LibraryFragment f = firstTab(a);
        // The fragment's data appears only after the backend answer, so the test waits for it.
        Backend.idleUntil(() -> f.data != null);
        StringBuilder pictures = new StringBuilder();
        for (int i = 0; i < f.data.size(); i++) {
            pictures.append(f.data.get(i).getPicture()).append(' ');
        }
        // The four picture names in the order served. The loop adds a space after each, hence the
        // trailing space.
        assertEquals("h1.png h2.png 1ddda1logo.png h3.png ", pictures.toString());
        // The grid shows one item per data entry.
        assertEquals(4, f.rvUserProfile.getAdapter().getItemCount());
        assertEquals(View.GONE, f.textNoInternet.getVisibility());
    }

    @Test
    public void failedOrEmptyAnswerShowsNoInternet() throws Exception {
        backend.down();
        // With the server down, data stays null.
        assertNull(noInternetShown().data);
        backend.serveJson("{\"apps\": [], \"pictures\": []}");
        // An answer with an empty picture list gives an empty, non-null list, and the message
        // still shows.
        assertTrue(noInternetShown().data.isEmpty());
    }

    private LibraryFragment noInternetShown() throws Exception {
        LibraryFragment f = firstTab(start());
        Backend.idleUntil(() -> f.textNoInternet.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, f.textNoInternet.getVisibility());
        return f;
    }

    private static void fromYesterday(long time) {
        // Stores yesterday's date as dd-MM-yyyy and the given time. The caller picks that time to
        // land either after or before the time of the first start.
        spf().setDaily(new SimpleDateFormat("dd-MM-yyyy").format(new Date(new Date().getTime() - DAY)));
        spf().setTime(time);
    }

    @Test
    public void dailyImportAllowance() {
        spf().setNumImport(0);
        start();
        // The first start grants the allowance of 1.
        assertEquals(1, spf().getNumImport());
        spf().setNumImport(0);
        start();
        // The value is reset to 0 by hand; a start on the same day must not grant it again.
        assertEquals("same day: kept", 0, spf().getNumImport());
        long first = spf().getTime();
        // The stored date is yesterday but the stored time is one day after the first start, so
        // time appears to have gone backwards and nothing is granted.
        fromYesterday(first + DAY);
        start();
        assertEquals("clock set back: kept", 0, spf().getNumImport());
        // Date yesterday and time one day before the first start: a real new day, so the allowance
        // is reset to 1.
        fromYesterday(first - DAY);
        start();
        assertEquals("new day: reset", 1, spf().getNumImport());
        // With the subscription stored, a new day grants 5 instead of 1.
        new Preferences(app).setSubOk(true);
        spf().setNumImport(0);
        fromYesterday(first - DAY);
        start();
        assertEquals("subscriber", 5, spf().getNumImport());
    }

    @Test
    public void ratingPromptOnSecondLaunchUntilRated() {
        start();
        // No prompt on the first launch.
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity a = start();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.dialog_please_rate),
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the stored flag and the started intent are
        // checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(new Preferences(app).isRated());
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(),
                store.getDataString());
        start();
        // The newest dialog is still d, so a third launch after rating shows no new prompt.
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void reopensLastTab() {
        pager(start()).setCurrentItem(3);
        // The tab chosen on one instance is where the next instance opens.
        assertEquals(3, pager(start()).getCurrentItem());
    }

    @Test
    public void userIdAndNameInDrawer() {
        MainActivity a = start();
        String id = spf().getUserid();
        // The generated id is digits only. The message shows the id itself if the match fails.
        assertTrue(id, id.matches("\\d+"));
        assertEquals("Coloring Book", spf().getUserName());
        assertEquals("Coloring Book", headerName(a));
        spf().setUserName("Ann");
        a = start();
        // The id is kept across starts, while the drawer's name follows the value stored in
        // SandboxSPF.
        assertEquals(id, spf().getUserid());
        assertEquals("Ann", headerName(a));
    }

    private static String headerName(MainActivity a) {
        NavigationView nav = a.findViewById(R.id.menu_nav);
        return ((TextView) nav.getHeaderView(0).findViewById(R.id.name)).getText().toString();
    }
}
