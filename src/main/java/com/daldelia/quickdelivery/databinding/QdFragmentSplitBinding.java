package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.CustomViewPager;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer;
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar;

/**
 * View binding of the split screen's controller: the toolbar and its shadow over the content, in
 * which the primary fragment's frame lies over the pager of detail pages; the sticky header, the
 * overlay list and the sticky footer lie over everything. The views are built in code, so no
 * layout resource is needed; the frames get generated ids for fragment transactions.
 */
public final class QdFragmentSplitBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CwToolbar includeToolbar;

    @NonNull
    public final View toolbarShadowView;

    @NonNull
    public final CustomViewPager viewPager;

    /** The primary (category list) fragment's container. */
    @NonNull
    public final FrameLayout flPrimary;

    @NonNull
    public final StickyHeaderContainer stickyHeader;

    @NonNull
    public final OverlayContainer overlayContainer;

    @NonNull
    public final StickyFooterContainer stickyFooter;

    public QdFragmentSplitBinding(@NonNull FrameLayout rootView, @NonNull CwToolbar includeToolbar,
            @NonNull View toolbarShadowView, @NonNull CustomViewPager viewPager,
            @NonNull FrameLayout flPrimary, @NonNull StickyHeaderContainer stickyHeader,
            @NonNull OverlayContainer overlayContainer, @NonNull StickyFooterContainer stickyFooter) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
        this.toolbarShadowView = toolbarShadowView;
        this.viewPager = viewPager;
        this.flPrimary = flPrimary;
        this.stickyHeader = stickyHeader;
        this.overlayContainer = overlayContainer;
        this.stickyFooter = stickyFooter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdFragmentSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        CwToolbar includeToolbar = new CwToolbar(context, null);
        includeToolbar.setId(View.generateViewId());
        column.addView(includeToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View toolbarShadowView = new View(context);
        int shadowHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        column.addView(toolbarShadowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                shadowHeight));

        FrameLayout content = new FrameLayout(context);
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        CustomViewPager viewPager = new CustomViewPager(context);
        viewPager.setId(View.generateViewId());
        content.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout flPrimary = new FrameLayout(context);
        flPrimary.setId(View.generateViewId());
        content.addView(flPrimary, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        StickyHeaderContainer stickyHeader = new StickyHeaderContainer(context);
        root.addView(stickyHeader, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        OverlayContainer overlayContainer = new OverlayContainer(context);
        root.addView(overlayContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StickyFooterContainer stickyFooter = new StickyFooterContainer(context);
        root.addView(stickyFooter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new QdFragmentSplitBinding(root, includeToolbar, toolbarShadowView, viewPager, flPrimary,
                stickyHeader, overlayContainer, stickyFooter);
    }
}
