package com.calvizo.calvizoCommonsKit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Same pattern as the app-level mapper: no own layouts, an empty tag-count map, and every call
 * answers null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray bindingTagCounts = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int generatedIntCode) {
        if (bindingTagCounts.get(generatedIntCode) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int generatedIntCode) {
        // Guards views[0] below when the array is empty.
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
        // Five mappers follow; keep this capacity in step with the number of entries.
        ArrayList<DataBinderMapper> list = new ArrayList<>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        list.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        list.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        list.add(new com.zomato.ui.snippet.commons.DataBinderMapperImpl());
        return list;
    }
}
