package com.calvizo.commonWidgetizedUiKit.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer;
import com.calvizo.commonWidgetizedUiKit.R;
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior.CwBottomSheetBehavior;

/**
 * View binding of the widgetized bottom sheet dialog: a root frame (also the named container) that
 * stacks the dimmed background holder, the coordinator with the outside-touch view and the bottom
 * sheet, and the sticky footer along the bottom. The views are built in code, so no layout
 * resource is needed.
 */
public final class StickyFooterLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View backgroundHolder;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CoordinatorLayout coordinatorContainer;
    @NonNull
    public final FrameLayout designBottomSheet;
    @NonNull
    public final StickyFooterContainer stickyFooter;
    @NonNull
    public final View touchOutside;

    /**
     * The root FrameLayout is passed twice, as the root and as the named container.
     */
    public StickyFooterLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull View backgroundHolder,
            @NonNull FrameLayout container,
            @NonNull CoordinatorLayout coordinatorContainer,
            @NonNull FrameLayout designBottomSheet,
            @NonNull StickyFooterContainer stickyFooter,
            @NonNull View touchOutside) {
        this.rootView = rootView;
        this.backgroundHolder = backgroundHolder;
        this.container = container;
        this.coordinatorContainer = coordinatorContainer;
        this.designBottomSheet = designBottomSheet;
        this.stickyFooter = stickyFooter;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StickyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickyFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The background holder fills the dialog behind the sheet.
        View backgroundHolder = new View(context);
        backgroundHolder.setId(View.generateViewId());
        root.addView(backgroundHolder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        coordinator.setId(R.id.coordinator_container);
        root.addView(coordinator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Taps that land outside the sheet reach this view first.
        View touchOutside = new View(context);
        touchOutside.setId(R.id.touch_outside);
        coordinator.addView(touchOutside, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The sheet sits at the top centre and is moved by the bottom sheet behavior.
        FrameLayout designBottomSheet = new FrameLayout(context);
        designBottomSheet.setId(R.id.design_bottom_sheet);
        CoordinatorLayout.LayoutParams sheetParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        sheetParams.setBehavior(new CwBottomSheetBehavior<FrameLayout>());
        coordinator.addView(designBottomSheet, sheetParams);

        StickyFooterContainer stickyFooter = new StickyFooterContainer(context);
        stickyFooter.setId(R.id.sticky_footer);
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerParams.gravity = Gravity.BOTTOM;
        root.addView(stickyFooter, footerParams);

        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new StickyFooterLayoutBinding(root, backgroundHolder, root, coordinator, designBottomSheet,
                stickyFooter, touchOutside);
    }
}
