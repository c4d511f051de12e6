/*
 * Maps layouts and binding ids for the data binding library in a module that binds no layouts of
 * its own. Lookups in its empty tables yield 0 or null. collectDependencies supplies the mappers
 * of ten dependent modules for the library to consult instead.
 */
package com.calvizo.consumerappsdk;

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
     * Maps a layout id to a localized layout id. It starts empty, and get returns 0 for any absent
     * key.
     */
    public static final SparseIntArray layoutTagIds = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 10 matches the ten mappers added below.
        ArrayList arrayList = new ArrayList(10);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.calvizo.calvizoCommonsKit.DataBinderMapperImpl());
        arrayList.add(new com.calvizo.commonWidgetizedUiKit.DataBinderMapperImpl());
        arrayList.add(new com.daldelia.quickdelivery.DataBinderMapperImpl());
        arrayList.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.snippet.commons.DataBinderMapperImpl());
        arrayList.add(new com.zomato.walletkit.DataBinderMapperImpl());
        arrayList.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutTagIds.get(layoutId);
        // A non-positive mapped id means the layout is not this module's, and returning null lets
        // another mapper handle it. A known layout whose root view lacks a tag throws. A known
        // layout whose root has a tag still returns null here.
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty view array returns null before the table lookup, and only the first view's tag
        // is checked.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutTagIds.get(layoutId);
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0, the value for no layout.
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
