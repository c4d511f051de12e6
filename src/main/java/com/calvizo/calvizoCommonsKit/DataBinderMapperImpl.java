/*
 * Data binding mapper for the commons kit with no layouts of its own. It answers lookups with null
 * or defaults and names five library mappers as dependencies to handle other bindings.
 */
package com.calvizo.calvizoCommonsKit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A code absent from this array reads as 0, so the tag check in both getDataBinder methods
     * does not throw.
     */
    public static final SparseIntArray bindingTagCounts = new SparseIntArray(0);

    /**
     * Throws only for a code with a positive tag count and an untagged view; otherwise returns
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int generatedIntCode) {
        if (bindingTagCounts.get(generatedIntCode) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int generatedIntCode) {
        // The length check runs first so views[0] is never read from an empty array.
        if (views.length == 0) {
            return null;
        }
        if (bindingTagCounts.get(generatedIntCode) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added.
        ArrayList<DataBinderMapper> list = new ArrayList<>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        list.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        list.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        list.add(new com.zomato.ui.snippet.commons.DataBinderMapperImpl());
        return list;
    }

    /**
     * SparseArray returns null for every id other than 0, the only id stored.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags are turned away before the map lookup; unknown tags also map to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Binding ids by name; the module's BR declares no ids beyond the shared "_all".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The layouts this mapper binds, by their root tag.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
