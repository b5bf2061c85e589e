/*
 * Holds typed references to the views of the fragment_coloring2 layout. A static table gives each
 * view id a slot, and the constructor lets the data binding library fill an array by that table
 * and casts each slot to its field. The static inflate and bind methods build instances. No
 * variables or observable fields are bound, so the dirty flag only records whether a rebind is
 * pending, and executeBindings changes no view.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.google.android.gms.ads.AdView;

public class FragmentColoring2Binding extends ViewDataBinding {

    @NonNull
    public final AdView adView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final FrameLayout bottomLayoutContainer;

    @NonNull
    public final View bottomLayoutLine;

    @NonNull
    public final GLSurfaceView glSurfaceView;

    @NonNull
    public final ImageView leftArrow;
    /**
     * Starts at -1 so a new binding counts as pending even before the constructor's invalidateAll
     * sets it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    public final TextView palleteTitle;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final FrameLayout topLayoutHome;

    @NonNull
    public final View topLayoutLine;

    @NonNull
    public final FrameLayout topLayoutRedo;

    @NonNull
    public final FrameLayout topLayoutShare;

    @NonNull
    public final FrameLayout topLayoutUndo;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout viewPagerRoot;

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes= null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the array built by mapBindings, and each index must
        // match a cast in the constructor; for example R.id.ad_view goes to slot 15, which becomes
        // adView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_surface_view, 1);
        sViewsWithIds.put(R.id.view_pager_root, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.left_arrow, 4);
        sViewsWithIds.put(R.id.right_arrow, 5);
        sViewsWithIds.put(R.id.pallete_title, 6);
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.top_layout_line, 8);
        sViewsWithIds.put(R.id.top_layout_home, 9);
        sViewsWithIds.put(R.id.top_layout_share, 10);
        sViewsWithIds.put(R.id.top_layout_redo, 11);
        sViewsWithIds.put(R.id.top_layout_undo, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.bottom_layout_line, 14);
        sViewsWithIds.put(R.id.ad_view, 15);
        sViewsWithIds.put(R.id.bottom_layout_container, 16);
    }

    public FragmentColoring2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots cover the root at 0 plus the sixteen ids numbered 1 to 16 above, so this
        // size must stay one more than the largest index in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.adView = (AdView)bindings[15];
        this.bottomLayout = (LinearLayout)bindings[13];
        this.bottomLayoutContainer = (FrameLayout)bindings[16];
        this.bottomLayoutLine = (View)bindings[14];
        this.glSurfaceView = (GLSurfaceView)bindings[1];
        this.leftArrow = (ImageView)bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout)bindings[0];
        // Puts back the layout tag that bind checked, so the root still carries
        // layout/fragment_coloring2_0.
        this.mboundView0.setTag("layout/fragment_coloring2_0");
        this.palleteTitle = (TextView)bindings[6];
        this.rightArrow = (ImageView)bindings[5];
        this.topLayout = (RelativeLayout)bindings[7];
        this.topLayoutHome = (FrameLayout)bindings[9];
        this.topLayoutLine = (View)bindings[8];
        this.topLayoutRedo = (FrameLayout)bindings[11];
        this.topLayoutShare = (FrameLayout)bindings[10];
        this.topLayoutUndo = (FrameLayout)bindings[12];
        this.viewPager = (ViewPager)bindings[3];
        this.viewPagerRoot = (LinearLayout)bindings[2];
        // Registers this binding on the root, then marks it dirty so a first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock that executeBindings also takes, then asks the
     * library to schedule a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * This layout declares no variables, so every id is answered with true and the value is
     * ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * No observable fields are tracked, so every change notification is reported as not handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * Only takes and clears the dirty flags under the lock; with no bound expressions, nothing is
     * applied to the views.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentColoring2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which attaches the new view to root when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentColoring2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentColoring2Binding>inflate(inflater, R.layout.fragment_coloring2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentColoring2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against one, then
     * passes the view through bind and its tag check.
     */
    @NonNull
    public static FragmentColoring2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_coloring2, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentColoring2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException that names the tag it found for any view not tagged
     * layout/fragment_coloring2_0, such as a root inflated from a different layout.
     */
    @NonNull
    public static FragmentColoring2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_coloring2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentColoring2Binding(bindingComponent, view);
    }
}
