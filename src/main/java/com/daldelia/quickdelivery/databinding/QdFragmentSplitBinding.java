/*
 * Builds the split screen's views in code without the CodeLayouts helper. A FrameLayout root
 * stacks a vertical column (the toolbar, a one-line shadow and a ConstraintLayout content area),
 * then the sticky header, overlay container, sticky footer and a hidden loading overlay, each
 * drawn over those before it. Inside the content, the primary frame, dividers, pager and top
 * container are tied together by constraints to generated ids. Each view therefore gets its id
 * before the views that refer to it are added. inflate attaches the root only when asked and a
 * parent exists, and the constructor stores the same instances.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.CustomViewPager;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer;
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar;
import com.daldelia.quickdelivery.R;

/**
 * View binding of the split screen's controller: the toolbar and its shadow over the content, in
 * which the primary fragment's frame lies over the pager of detail pages; the sticky header, the
 * overlay list, the sticky footer and the loading overlay lie over everything. The content is a
 * ConstraintLayout: the primary frame is the side section on the left (a vertical page turns it
 * into a strip on top, with the pager below it); on a horizontal page the top container, beside it
 * past the divider view, holds the detail page. The views are built in code, so no layout resource
 * is needed; the views get generated ids for constraints and fragment transactions.
 */
public final class QdFragmentSplitBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CwToolbar includeToolbar;

    /** The toolbar view itself (the one includeToolbar binds), for constraints against it. */
    @NonNull
    public final View toolbar;

    @NonNull
    public final View toolbarShadowView;

    @NonNull
    public final CustomViewPager viewPager;

    /** The primary (category list) fragment's container. */
    @NonNull
    public final FrameLayout flPrimary;

    /** The detail fragment's container, right of the primary side section. */
    @NonNull
    public final FrameLayout topContainer;

    /** Line under the toolbar, for the "elevated" page behaviour. */
    @NonNull
    public final View topDivider;

    /** Line under the primary strip of a vertical page. */
    @NonNull
    public final View bottomDivider;

    /** Line between the primary side section and the top container. */
    @NonNull
    public final View dividerView;

    @NonNull
    public final StickyHeaderContainer stickyHeader;

    @NonNull
    public final OverlayContainer overlayContainer;

    @NonNull
    public final StickyFooterContainer stickyFooter;

    @NonNull
    public final LoadingErrorOverlay loadingOverlay;

    public QdFragmentSplitBinding(@NonNull FrameLayout rootView, @NonNull CwToolbar includeToolbar,
            @NonNull View toolbarShadowView, @NonNull CustomViewPager viewPager,
            @NonNull FrameLayout flPrimary, @NonNull FrameLayout topContainer, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull View dividerView,
            @NonNull StickyHeaderContainer stickyHeader,
            @NonNull OverlayContainer overlayContainer, @NonNull StickyFooterContainer stickyFooter,
            @NonNull LoadingErrorOverlay loadingOverlay) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
        // toolbar and includeToolbar are the same object, so a change made through either field
        // shows in both.
        this.toolbar = includeToolbar;
        this.toolbarShadowView = toolbarShadowView;
        this.viewPager = viewPager;
        this.flPrimary = flPrimary;
        this.topContainer = topContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.dividerView = dividerView;
        this.stickyHeader = stickyHeader;
        this.overlayContainer = overlayContainer;
        this.stickyFooter = stickyFooter;
        this.loadingOverlay = loadingOverlay;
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
        // Root params are set here rather than by a parent, so a later parent.addView(root) keeps
        // match-parent on both axes.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        CwToolbar includeToolbar = new CwToolbar(context, null);
        // Ids are generated at runtime and differ on each inflation, so callers must read them
        // from the views rather than keep fixed numbers.
        includeToolbar.setId(View.generateViewId());
        column.addView(includeToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View toolbarShadowView = new View(context);
        // One pixel per density unit, rounded and never under 1: density 2.75 gives 3 px, while
        // density 0.4 rounds to 0 and is raised to 1.
        int shadowHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        column.addView(toolbarShadowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                shadowHeight));

        ConstraintLayout content = new ConstraintLayout(context);
        // Zero height with weight 1 lets the content take the column height left under the toolbar
        // and shadow.
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        int parentId = ConstraintLayout.LayoutParams.PARENT_ID;
        // The dividers reuse the shadow's thickness, so all the lines match.
        int line = shadowHeight;
        View topDivider = new View(context);
        topDivider.setId(View.generateViewId());
        // Starts gone; ConstraintLayout treats a gone view as a point, so views constrained below
        // it start at the content's top until it is shown.
        topDivider.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams topDividerParams = new ConstraintLayout.LayoutParams(0, line);
        topDividerParams.topToTop = parentId;
        topDividerParams.startToStart = parentId;
        topDividerParams.endToEnd = parentId;
        content.addView(topDivider, topDividerParams);
        // Fixed width of the primary side section, read in pixels from a dimension resource.
        int sideWidth = context.getResources().getDimensionPixelSize(R.dimen.qd_category_side_section_width);
        FrameLayout flPrimary = new FrameLayout(context);
        flPrimary.setId(View.generateViewId());
        // Height 0 means match constraints: the frame spans from the top divider down to the
        // content's bottom.
        ConstraintLayout.LayoutParams primaryParams = new ConstraintLayout.LayoutParams(sideWidth, 0);
        primaryParams.topToBottom = topDivider.getId();
        primaryParams.startToStart = parentId;
        primaryParams.bottomToBottom = parentId;
        content.addView(flPrimary, primaryParams);
        View bottomDivider = new View(context);
        bottomDivider.setId(View.generateViewId());
        bottomDivider.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams bottomDividerParams = new ConstraintLayout.LayoutParams(0, line);
        // Placed under the primary frame; gone like the top divider, it collapses to a point
        // there.
        bottomDividerParams.topToBottom = flPrimary.getId();
        bottomDividerParams.startToStart = parentId;
        bottomDividerParams.endToEnd = parentId;
        content.addView(bottomDivider, bottomDividerParams);
        CustomViewPager viewPager = new CustomViewPager(context);
        viewPager.setId(View.generateViewId());
        // As built, the primary frame reaches the content's bottom, so the pager's top and bottom
        // constraints meet and it gets no height until the primary frame's params make it a
        // shorter strip.
        ConstraintLayout.LayoutParams pagerParams = new ConstraintLayout.LayoutParams(0, 0);
        pagerParams.topToBottom = bottomDivider.getId();
        pagerParams.startToStart = parentId;
        pagerParams.endToEnd = parentId;
        pagerParams.bottomToBottom = parentId;
        content.addView(viewPager, pagerParams);
        View dividerView = new View(context);
        dividerView.setId(View.generateViewId());
        // One line wide, with its height tied to the primary frame's top and bottom and its start
        // at the frame's end; it stays visible, unlike the other dividers.
        ConstraintLayout.LayoutParams dividerParams = new ConstraintLayout.LayoutParams(line, 0);
        dividerParams.topToTop = flPrimary.getId();
        dividerParams.bottomToBottom = flPrimary.getId();
        dividerParams.startToEnd = flPrimary.getId();
        content.addView(dividerView, dividerParams);
        FrameLayout topContainer = new FrameLayout(context);
        topContainer.setId(View.generateViewId());
        // Match constraints on both axes: from under the top divider to the content's bottom, and
        // from past the divider view to the content's end; added after the pager, so it draws over
        // the pager where they overlap.
        ConstraintLayout.LayoutParams topParams = new ConstraintLayout.LayoutParams(0, 0);
        topParams.topToBottom = topDivider.getId();
        topParams.startToEnd = dividerView.getId();
        topParams.endToEnd = parentId;
        topParams.bottomToBottom = parentId;
        content.addView(topContainer, topParams);

        StickyHeaderContainer stickyHeader = new StickyHeaderContainer(context);
        // Gravity TOP pins the wrap-height sticky header to the root's top, over the toolbar.
        root.addView(stickyHeader, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        OverlayContainer overlayContainer = new OverlayContainer(context);
        root.addView(overlayContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        StickyFooterContainer stickyFooter = new StickyFooterContainer(context);
        // Gravity BOTTOM pins the footer to the root's bottom.
        root.addView(stickyFooter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LoadingErrorOverlay loadingOverlay = new LoadingErrorOverlay(context);
        // Hidden at first; as the last child at full size, it covers every other view once shown.
        loadingOverlay.setVisibility(View.GONE);
        root.addView(loadingOverlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // A null parent makes the attach a no-op even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new QdFragmentSplitBinding(root, includeToolbar, toolbarShadowView, viewPager, flPrimary,
                topContainer, topDivider, bottomDivider, dividerView, stickyHeader, overlayContainer, stickyFooter,
                loadingOverlay);
    }
}
