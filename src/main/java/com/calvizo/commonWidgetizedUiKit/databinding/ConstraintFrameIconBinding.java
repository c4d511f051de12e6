/*
 * Holds a ConstraintLayout root plus three views, a FrameLayout, a divider and an icon view, all
 * passed in already built.
 */
package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;

public final class ConstraintFrameIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final CalvizoIconView iconView;
    /**
     * This is not the binding root: getRoot returns rootView, the ConstraintLayout, while this
     * field holds the separate FrameLayout argument.
     */
    @NonNull
    public final FrameLayout root;

    public ConstraintFrameIconBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout root,
            @NonNull View divider,
            @NonNull CalvizoIconView iconView) {
        this.rootView = rootView;
        this.root = root;
        this.divider = divider;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Gives the ConstraintLayout, never the field named root.
        return rootView;
    }

}
