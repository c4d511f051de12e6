/*
 * Resolves data-binding layouts and binding ids for this module, and passes to three other mappers
 * through collectDependencies. viewTypes starts empty, and the switches in both getDataBinder
 * overloads hold only a default branch. So any layout id this mapper recognises yields null when
 * the view is tagged, and raises an exception when it is not. The nested lookup tables give
 * convertBrIdToString its one name and getLayoutId its map of root tags.
 */
package com.zomato.ui.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a local index. SparseIntArray.get returns 0 for a missing key, and the
     * callers read 0 as a layout this mapper does not handle.
     */
    public static final SparseIntArray viewTypes = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity matches the three mappers added below.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.snippet.commons.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = viewTypes.get(layoutId);
        // A result of zero or less means viewTypes has no entry for the layout, so null is
        // returned without reading the view's tag.
        if (localizedLayoutId <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            // With only a default branch, a tagged view whose layout is known still yields null;
            // only an untagged view reaches the exception.
            switch (localizedLayoutId) {
                default:
                    return null;
            }
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int layoutId) {
        // An empty array returns null before index 0 is read.
        if (viewArr.length == 0) {
            return null;
        }
        int localizedLayoutId = viewTypes.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is checked.
        if (viewArr[0].getTag() != null) {
            switch (localizedLayoutId) {
                default:
                    return null;
            }
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag missing from the map.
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
