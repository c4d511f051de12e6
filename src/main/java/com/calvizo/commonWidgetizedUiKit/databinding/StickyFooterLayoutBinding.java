package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer;

/**
 * View binding for a frame layout that stacks top and bottom frames, a coordinator container, a
 * sticky footer and two spacer views.
 */
public final class StickyFooterLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final CoordinatorLayout coordinatorContainer;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final StickyFooterContainer stickyFooter;
    @NonNull
    public final View spacerBottom;
    @NonNull
    public final View spacerTop;

    /**
     * The constructor takes its views in a different order from the field declarations, so callers
     * must pass them in parameter order rather than field order.
     */
    public StickyFooterLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull View spacerTop,
            @NonNull FrameLayout frameTop,
            @NonNull CoordinatorLayout coordinatorContainer,
            @NonNull FrameLayout frameBottom,
            @NonNull StickyFooterContainer stickyFooter,
            @NonNull View spacerBottom) {
        this.rootView = rootView;
        this.frameBottom = frameBottom;
        this.coordinatorContainer = coordinatorContainer;
        this.frameTop = frameTop;
        this.stickyFooter = stickyFooter;
        this.spacerBottom = spacerBottom;
        this.spacerTop = spacerTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
