/*
 * Robolectric tests of the rules behind the Preferences and SandboxSPF stores, and of
 * NotificationUtils reading an asset's lines. setUp drops the SandboxSPF singleton before each
 * test so its counters and lists start from nothing for the new app, then takes fresh handles on
 * both stores. testAssets builds a real asset source by zipping a resources folder as an APK and
 * serving it through a context wrapper.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.utils.NotificationUtils;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.lormetor.tools.SandboxSPF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;

/** The rules of the app's stored lists and counters, and reading a text asset. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    private Preferences prefs;
    private SandboxSPF sandbox;

    @Before
    public void setUp() throws Exception {
        // Without this reset, getInstance could return the previous test's store, and the counters
        // would not start at 0.
        Backend.resetSandbox();
        prefs = new Preferences(RuntimeEnvironment.getApplication());
        sandbox = SandboxSPF.getInstance();
    }

    /** A context whose assets are the files of src/test/resources/notification-assets, zipped as an APK. */
    private static Context testAssets() throws Exception {
        File apk = File.createTempFile("test-assets", ".apk");
        // deleteOnExit removes the temporary APK when the JVM ends, not after the test.
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // listFiles gives null when the folder is missing, and the loop then fails with a
            // NullPointerException.
            for (File f : new File("src/test/resources/notification-assets").listFiles()) {
                // Entries go under assets/ because that is where an APK keeps the files its
                // AssetManager serves.
                zip.putNextEntry(new ZipEntry("assets/" + f.getName()));
                Files.copy(f.toPath(), zip);
            }
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getAbsolutePath());
        // Only getAssets is overridden, so every other call goes to the application context.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    @Test
    public void notificationStringsAreTheAssetsLines() throws Exception {
        Context context = testAssets();
        assertEquals(Arrays.asList("First line", "Second line", "Third line"),
                NotificationUtils.getNotificationString(context, "notes.txt"));
        // A missing asset gives null, not an empty list.
        assertNull(NotificationUtils.getNotificationString(context, "missing.txt"));
    }

    @Test
    public void recentColoursRunMostRecentFirstWithoutRepeats() {
        // Before any colour is saved the list is null, not empty.
        assertNull(prefs.getColorList());
        prefs.saveListColorString("a");
        prefs.saveListColorString("b");
        prefs.saveListColorString("c");
        assertEquals(Arrays.asList("c", "b", "a"), prefs.getColorList());
        // Saving a colour already in the list moves it to the front instead of adding a copy: a,
        // c, b.
        prefs.saveListColorString("a");
        assertEquals(Arrays.asList("a", "c", "b"), prefs.getColorList());
    }

    /** Any value but -1 adds one; -1 resets to 0. */
    private static void countsUp(IntConsumer set, IntSupplier get) {
        // From 0, set(7) gives 1 and set(0) gives 2, so the value passed is ignored unless it is
        // -1.
        set.accept(7);
        set.accept(0);
        assertEquals(2, get.getAsInt());
        set.accept(-1);
        assertEquals(0, get.getAsInt());
    }

    @Test
    public void countersAddOneOrResetOnMinusOne() {
        // The same rule is checked on three counters across both stores, each starting from 0
        // after setUp.
        countsUp(prefs::setNotificationStringIndex, prefs::getNotificationStringIndex);
        countsUp(sandbox::setNotificationStringIndex, sandbox::getNotificationStringIndex);
        countsUp(sandbox::setHaveRewardCount, sandbox::getHaveRewardCount);
    }

    private static List<String> names(String s) {
        // trim drops outer spaces and splitting on runs of spaces turns the stored string into
        // separate names.
        return Arrays.asList(s.trim().split(" +"));
    }

    @Test
    public void gifNameListsKeepEachNameOnce() {
        sandbox.setGifFinishFileName("a.gif");
        sandbox.setGifFinishFileName("b.gif");
        // Re-adding a.gif changes neither count nor order: unlike the colour list, an existing
        // name is not moved to the front.
        sandbox.setGifFinishFileName("a.gif");
        assertEquals(Arrays.asList("a.gif", "b.gif"), names(sandbox.getGifFinishFileName()));
        // Removing takes out only the named entry.
        sandbox.removeGifFinishFileName("a.gif");
        assertEquals(Arrays.asList("b.gif"), names(sandbox.getGifFinishFileName()));
        // This list is separate from the finish list, so it ends holding only x.gif and y.gif.
        sandbox.setGifFileName("x.gif");
        sandbox.setGifFileName("y.gif");
        sandbox.setGifFileName("x.gif");
        assertEquals(Arrays.asList("x.gif", "y.gif"), names(sandbox.getGifFileName()));
    }
}
