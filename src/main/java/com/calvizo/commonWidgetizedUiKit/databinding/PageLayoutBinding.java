package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.SharedElementTransitionOverlayViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.wrapswiperefreshlayout.BWrapSwipeRefreshLayout;
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar;

/**
 * View binding for a full page: toolbar, vertical tab list, swipe refresh layout, sticky overlay,
 * loading and error overlay, and two view stubs.
 */
public final class PageLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final BMediaViewStub mediaViewStub;
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;
    @NonNull
    public final StickyOverlay stickyOverlay;
    @NonNull
    public final VerticalTabRecyclerView tabRecyclerView;
    @NonNull
    public final CwToolbar toolbar;
    @NonNull
    public final BWrapSwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final SharedElementTransitionOverlayViewStub sharedElementOverlayStub;
    /** The page's list of snippets, which the fragment scrolls, pads and decorates. */
    @NonNull
    public final RecyclerView cwRecyclerView;
    /**
     * The parameter order differs from the field order; for example the media view stub comes
     * second here but is declared third among the fields, so positional calls must follow the
     * parameters.
     */
    public PageLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull BMediaViewStub mediaViewStub,
            @NonNull ConstraintLayout contentContainer,
            @NonNull VerticalTabRecyclerView tabRecyclerView,
            @NonNull LoadingErrorOverlay loadingErrorOverlay,
            @NonNull StickyOverlay stickyOverlay,
            @NonNull BWrapSwipeRefreshLayout swipeRefreshLayout,
            @NonNull CwToolbar toolbar,
            @NonNull SharedElementTransitionOverlayViewStub sharedElementOverlayStub,
            @NonNull RecyclerView cwRecyclerView) {
        this.root = rootView;
        this.contentContainer = contentContainer;
        this.mediaViewStub = mediaViewStub;
        this.loadingErrorOverlay = loadingErrorOverlay;
        this.stickyOverlay = stickyOverlay;
        this.tabRecyclerView = tabRecyclerView;
        this.toolbar = toolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.sharedElementOverlayStub = sharedElementOverlayStub;
        this.cwRecyclerView = cwRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
