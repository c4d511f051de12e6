/*
 * Data binding mapper for a module with no binding layouts of its own. collectDependencies hands
 * the framework the base adapters mapper, getDataBinder returns null for every layout, and the
 * binding id table holds only "_all".
 */
package com.zomato.ui.atomiclib;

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
     * Maps layout id to tag requirement. While the table is empty, get returns 0 for every id, so
     * the tag checks below don't throw.
     */
    public static final SparseIntArray tagRequirements = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequirements.get(layoutId) > 0 && view.getTag() == null)
            throw new RuntimeException("view must have a tag");
        else return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns here, before views[0] is read, which would otherwise throw.
        if (views.length == 0) return null;
        else if (tagRequirements.get(layoutId) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        else return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an absent key, so every id except 0 maps to null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any tag not in the lookup both give 0; with the lookup empty, every tag
        // gives 0.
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
