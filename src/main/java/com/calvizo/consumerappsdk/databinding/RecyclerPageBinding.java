package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.ToolbarBinding;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;

/**
 * View references for a list page rooted at a FrameLayout, with nested header and toolbar bindings
 * and an overlay beside the list.
 */
public final class RecyclerPageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ButtonTextLayoutBinding headerLayout;

    /**
     * This ToolbarBinding type is imported from the commons kit, not the same-named class in this
     * package.
     */
    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final NitroOverlay nitroOverlay;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores each argument unchanged; the nested bindings keep their own views, reached through
     * their fields.
     */
    public RecyclerPageBinding(@NonNull FrameLayout rootView,
            @NonNull ButtonTextLayoutBinding headerLayout, @NonNull ToolbarBinding toolbarLayout,
            @NonNull LinearLayout listContainer, @NonNull NitroOverlay nitroOverlay,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.toolbarLayout = toolbarLayout;
        this.listContainer = listContainer;
        this.nitroOverlay = nitroOverlay;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
