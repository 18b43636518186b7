/*
 * Maps the three data-bound layouts of this app to their binding classes. A binding is made only
 * when both the layout id and the root view's tag name the same layout. getLayoutId does the
 * reverse lookup from tag to id.
 */
package dev.galrolor.gts2_watchface;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ProggressViewBindingImpl;
import ui.binding.ProgressItemBindingImpl;
import ui.binding.WatcfaceListItemBindingImpl;

/**
 * Maps the app's three bound layouts to their bindings by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The root tag names the layout the view was inflated from; without one no binding can be
        // chosen.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.watcface_list_item && "layout/watcface_list_item_0".equals(tag)) {
            return new WatcfaceListItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.my_custom_progress_item && "layout/my_custom_progress_item_0".equals(tag)) {
            return new ProgressItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.proggress_view && "layout/proggress_view_0".equals(tag)) {
            return new ProggressViewBindingImpl(component, view);
        }
        // One of these layouts with a tag of another layout is an error; a layout not in this list
        // gets null instead.
        if (layoutId == R.layout.watcface_list_item || layoutId == R.layout.my_custom_progress_item
                || layoutId == R.layout.proggress_view) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts is bound from several root views, so this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated as an empty string, which falls through to 0 like any unknown tag.
        switch (tag == null ? "" : tag) {
            case "layout/watcface_list_item_0":
                return R.layout.watcface_list_item;
            case "layout/my_custom_progress_item_0":
                return R.layout.my_custom_progress_item;
            case "layout/proggress_view_0":
                return R.layout.proggress_view;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
