/*
 * Holds typed references to the views of the fragment_main layout: a title bar, a bottom tab bar
 * with three tabs, and three RecyclerViews. A static id-to-slot table tells the data binding
 * library where to place each found view in an array, and the constructor casts every slot into
 * its field. Instances come from the static inflate and bind methods. Nothing is data-bound, so
 * the dirty flag only records whether a rebind is pending, and executeBindings leaves the views
 * untouched.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;

public class FragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final View bottomLayoutLine;

    @NonNull
    public final LinearLayout bottomTabLayout;

    @NonNull
    public final FrameLayout mainBackButton;
    /**
     * Begins at -1 so the binding counts as pending from creation; invalidateAll sets 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    /**
     * The layout root, taken from slot 0 of the mapped array rather than from sViewsWithIds.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    public final RecyclerView recyclerViewCollections;

    @NonNull
    public final RecyclerView recyclerViewGallery;

    @NonNull
    public final RecyclerView recyclerViewPictures;

    @NonNull
    public final ImageView tabImageCollections;

    @NonNull
    public final ImageView tabImageGallery;

    @NonNull
    public final ImageView tabImageRate;

    @NonNull
    public final LinearLayout tabRootCollections;

    @NonNull
    public final LinearLayout tabRootGallery;

    @NonNull
    public final LinearLayout tabRootRate;

    @NonNull
    public final TextView tabTextCollections;

    @NonNull
    public final TextView tabTextGallery;

    @NonNull
    public final TextView tabTextRate;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final RelativeLayout titleTextViewRoot;

    @NonNull
    public final View topLayoutLine;

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes= null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Assigns every view id a slot from 1 to 18, and the constructor's casts depend on these
        // numbers; for example R.id.recycler_view_gallery is slot 18, which becomes
        // recyclerViewGallery, while R.id.recycler_view_pictures is slot 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view_root, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.main_back_button, 3);
        sViewsWithIds.put(R.id.top_layout_line, 4);
        sViewsWithIds.put(R.id.bottom_layout_line, 5);
        sViewsWithIds.put(R.id.bottom_tab_layout, 6);
        sViewsWithIds.put(R.id.tab_root_collections, 7);
        sViewsWithIds.put(R.id.tab_image_collections, 8);
        sViewsWithIds.put(R.id.tab_text_collections, 9);
        sViewsWithIds.put(R.id.tab_root_rate, 10);
        sViewsWithIds.put(R.id.tab_image_rate, 11);
        sViewsWithIds.put(R.id.tab_text_rate, 12);
        sViewsWithIds.put(R.id.tab_root_gallery, 13);
        sViewsWithIds.put(R.id.tab_image_gallery, 14);
        sViewsWithIds.put(R.id.tab_text_gallery, 15);
        sViewsWithIds.put(R.id.recycler_view_collections, 16);
        sViewsWithIds.put(R.id.recycler_view_pictures, 17);
        sViewsWithIds.put(R.id.recycler_view_gallery, 18);
    }

    public FragmentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds 19 entries, the root at 0 plus the eighteen indexed ids, so this count
        // must stay one above the highest index in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bottomLayoutLine = (View)bindings[5];
        this.bottomTabLayout = (LinearLayout)bindings[6];
        this.mainBackButton = (FrameLayout)bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout)bindings[0];
        // Unlike the coloring bindings, this clears the root's plain tag instead of restoring
        // layout/fragment_main_0, so the root no longer carries the tag that bind checks.
        this.mboundView0.setTag(null);
        this.recyclerViewCollections = (RecyclerView)bindings[16];
        this.recyclerViewGallery = (RecyclerView)bindings[18];
        this.recyclerViewPictures = (RecyclerView)bindings[17];
        this.tabImageCollections = (ImageView)bindings[8];
        this.tabImageGallery = (ImageView)bindings[14];
        this.tabImageRate = (ImageView)bindings[11];
        this.tabRootCollections = (LinearLayout)bindings[7];
        this.tabRootGallery = (LinearLayout)bindings[13];
        this.tabRootRate = (LinearLayout)bindings[10];
        this.tabTextCollections = (TextView)bindings[9];
        this.tabTextGallery = (TextView)bindings[15];
        this.tabTextRate = (TextView)bindings[12];
        this.titleTextView = (TextView)bindings[2];
        this.titleTextViewRoot = (RelativeLayout)bindings[1];
        this.topLayoutLine = (View)bindings[4];
        // Associates this binding with the root, then marks it dirty so an initial rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock shared with executeBindings and hasPendingBindings, then
     * schedules a rebind through the library.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings has run.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * fragment_main declares no variables, so this answers true for any id and keeps nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * No observable field is registered, so every notification falls to the default and returns
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * Reads and zeroes the dirty flags under the lock; no bound expression exists, so no view is
     * written.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which attaches the inflated tree to root when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMainBinding>inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the root's layout params are not resolved against one, and
     * hands the result to bind for the tag check.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_main, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged layout/fragment_main_0; any other tag, including null, raises a
     * RuntimeException that shows the tag it found.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
}
