/*
 * Robolectric tests of the generated view bindings for three fragment layouts. The first test
 * inflates each binding both without a parent and attached to one, then checks that every field is
 * the very view findViewById returns for its id and has the expected class. The second binds one
 * coloring layout's root with the other coloring binding and expects the tag check's exception.
 * The two coloring layouts share the ids gl_surface_view, view_pager and ad_view, so only the tag
 * tells them apart.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber;

import android.opengl.GLSurfaceView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.databinding.FragmentColoring2Binding;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.databinding.FragmentColoringBinding;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.databinding.FragmentMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/** The three generated bindings: inflating gives the layout's views; bind checks the root's layout tag. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /** The field holds the layout's view of that id, of the given type. */
    private static void has(View root, View field, int id, Class<?> type) {
        // A null field with a missing id would pass assertSame, so isInstance, which is false for
        // null, is needed as well.
        assertSame(root.findViewById(id), field);
        assertTrue(type.isInstance(field));
    }

    @Test
    public void inflateGivesTheLayoutsViews() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Each binding is checked twice: once from inflate with no parent and once from inflate
        // attaching to parent.
        for (FragmentMainBinding b : new FragmentMainBinding[]{FragmentMainBinding.inflate(inflater),
                FragmentMainBinding.inflate(inflater, parent, true)}) {
            has(b.getRoot(), b.recyclerViewPictures, R.id.recycler_view_pictures, RecyclerView.class);
            has(b.getRoot(), b.recyclerViewGallery, R.id.recycler_view_gallery, RecyclerView.class);
            has(b.getRoot(), b.tabTextRate, R.id.tab_text_rate, android.widget.TextView.class);
        }
        for (FragmentColoringBinding b : new FragmentColoringBinding[]{FragmentColoringBinding.inflate(inflater),
                FragmentColoringBinding.inflate(inflater, parent, true)}) {
            has(b.getRoot(), b.glSurfaceView, R.id.gl_surface_view, GLSurfaceView.class);
            has(b.getRoot(), b.viewPager, R.id.view_pager, ViewPager.class);
            has(b.getRoot(), b.adView, R.id.ad_view, AdView.class);
        }
        for (FragmentColoring2Binding b : new FragmentColoring2Binding[]{FragmentColoring2Binding.inflate(inflater),
                FragmentColoring2Binding.inflate(inflater, parent, true)}) {
            has(b.getRoot(), b.glSurfaceView, R.id.gl_surface_view, GLSurfaceView.class);
            has(b.getRoot(), b.viewPager, R.id.view_pager, ViewPager.class);
            has(b.getRoot(), b.adView, R.id.ad_view, AdView.class);
        }
        // Only the three attaching inflates add children, one per layout, so parent ends with 3.
        assertEquals(3, parent.getChildCount());
    }

    /** Refused by the tag check itself: each bound root keeps its own layout's tag. */
    @Test
    public void bindRefusesAnotherLayoutsView() {
        View coloring = FragmentColoringBinding.inflate(inflater).getRoot();
        View coloring2 = FragmentColoring2Binding.inflate(inflater).getRoot();
        // Both roots are genuine views of layouts with the same ids, so the refusal can only come
        // from the tag check, and the message prefix confirms which check refused.
        assertTrue(assertThrows(RuntimeException.class, () -> FragmentColoring2Binding.bind(coloring))
                .getMessage().startsWith("view tag isn't correct"));
        assertTrue(assertThrows(RuntimeException.class, () -> FragmentColoringBinding.bind(coloring2))
                .getMessage().startsWith("view tag isn't correct"));
    }
}
