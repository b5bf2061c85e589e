/*
 * Resolves binding layouts to their binding classes by two keys: the layout id of an inflated root
 * and the string tag that the binding build writes on that root. A tag is turned into an id with
 * getLayoutId, and that id goes with the root view to getDataBinder, so both switches must list
 * the same three layouts. Any layout missing from a switch gets 0 or null.
 */
package android.databinding;

import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.databinding.FragmentColoring2Binding;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.databinding.FragmentColoringBinding;
import com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.databinding.FragmentMainBinding;

/**
 * Maps the app's binding layouts to their binding classes, as the data binding build generates
 * it. DataBindingUtil creates one and asks it for a layout's binding.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding keeps its binding in a view tag id from 14 on. */
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    /**
     * Creates the binding of the given layout for its inflated root; null for a layout without
     * one.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Each case passes the view and component to that layout's static bind. A new binding
        // layout needs a case here and a matching tag case in getLayoutId.
        switch (layoutId) {
            case R.layout.fragment_main:
                return FragmentMainBinding.bind(view, bindingComponent);
            case R.layout.fragment_coloring:
                return FragmentColoringBinding.bind(view, bindingComponent);
            case R.layout.fragment_coloring2:
                return FragmentColoring2Binding.bind(view, bindingComponent);
        }
        return null;
    }

    /** Bindings of merge-rooted layouts; the app has none. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /** The layout whose root carries the given tag, or 0 when no binding layout does. */
    int getLayoutId(String tag) {
        // A String switch throws on a null tag, so the tag must be non-null. For example,
        // "layout/fragment_coloring_0" gives the fragment_coloring id, and any other string falls
        // through to 0.
        switch (tag) {
            case "layout/fragment_main_0":
                return R.layout.fragment_main;
            case "layout/fragment_coloring_0":
                return R.layout.fragment_coloring;
            case "layout/fragment_coloring2_0":
                return R.layout.fragment_coloring2;
        }
        return 0;
    }

    /** The name of a BR field id; the only one is _all, as the layouts declare no variables. */
    String convertBrIdToString(int id) {
        // Ids index sKeys directly, so 0 gives "_all". A negative id, or any id of 1 or more,
        // gives null instead of an out-of-bounds exception.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all"};
    }
}
