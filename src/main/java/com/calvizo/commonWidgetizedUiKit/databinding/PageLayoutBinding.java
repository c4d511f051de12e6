/*
 * Binds the page layout. inflate builds the view tree from the layout resource, bind finds each
 * required child by id under the root and wraps the included ETA layout in its own binding, and
 * the constructor stores the results. bind checks the nine ids in a fixed order and stops at the
 * first missing one, so a binding object exists only when every view was found. The list view is
 * stored twice, as tabRecyclerView and cwRecyclerView, so both fields point at one object.
 */
package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.SharedElementTransitionOverlayViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.wrapswiperefreshlayout.BWrapSwipeRefreshLayout;
import com.calvizo.commonWidgetizedUiKit.R;
import com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.toolbar.CwToolbar;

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
    /**
     * The page's list of snippets, which the fragment scrolls, pads and decorates: the same view
     * as tabRecyclerView, under the name most of the page's code reads.
     */
    @NonNull
    public final VerticalTabRecyclerView cwRecyclerView;
    /** The page's ETA strip (the included page_eta_layout). */
    @NonNull
    public final PageEtaLayoutBinding etaLayout;
    public PageLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull BMediaViewStub mediaViewStub,
            @NonNull ConstraintLayout contentContainer,
            @NonNull VerticalTabRecyclerView tabRecyclerView,
            @NonNull LoadingErrorOverlay loadingErrorOverlay,
            @NonNull StickyOverlay stickyOverlay,
            @NonNull BWrapSwipeRefreshLayout swipeRefreshLayout,
            @NonNull CwToolbar toolbar,
            @NonNull SharedElementTransitionOverlayViewStub sharedElementOverlayStub,
            @NonNull PageEtaLayoutBinding etaLayout) {
        this.root = rootView;
        this.contentContainer = contentContainer;
        this.mediaViewStub = mediaViewStub;
        this.loadingErrorOverlay = loadingErrorOverlay;
        this.stickyOverlay = stickyOverlay;
        this.tabRecyclerView = tabRecyclerView;
        this.toolbar = toolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.sharedElementOverlayStub = sharedElementOverlayStub;
        // Both final fields get the same argument, so neither can drift from the other after
        // construction.
        this.cwRecyclerView = tabRecyclerView;
        this.etaLayout = etaLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates page_layout unattached, then adds it to the parent when attachToParent is true.
     */
    @NonNull
    public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when a parent is given: the parent still supplies layout
        // params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.page_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null, since addView is called on
            // it without a check.
            parent.addView(root);
        }
        // The root is bound after it is attached, so if a view is missing, the exception is thrown
        // with the root already in the parent.
        return bind(root);
    }

    /**
     * Looks every view up by id under the root, which is the page's ConstraintLayout; the first
     * one missing is named in the exception.
     */
    @NonNull
    public static PageLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked for, so a break out of this labeled block leaves it
        // naming the view that was not found.
        missingId:
        {
            // The checks run in this order. If both the toolbar and the ETA layout are missing,
            // the toolbar is reported, because it is checked first.
            id = R.id.media_view_stub;
            BMediaViewStub mediaViewStub = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewStub == null) break missingId;
            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) break missingId;
            id = R.id.tab_recycler_view;
            VerticalTabRecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tabRecyclerView == null) break missingId;
            id = R.id.loading_error_overlay;
            LoadingErrorOverlay loadingErrorOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorOverlay == null) break missingId;
            id = R.id.sticky_overlay;
            StickyOverlay stickyOverlay = ViewBindings.findChildViewById(rootView, id);
            if (stickyOverlay == null) break missingId;
            id = R.id.swipe_refresh_layout;
            BWrapSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) break missingId;
            id = R.id.toolbar;
            CwToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.shared_element_overlay_stub;
            SharedElementTransitionOverlayViewStub sharedElementOverlayStub = ViewBindings.findChildViewById(rootView, id);
            if (sharedElementOverlayStub == null) break missingId;
            id = R.id.eta_layout;
            // Taken as a plain View because it is the root of an included layout that gets its own
            // binding.
            View etaLayout = ViewBindings.findChildViewById(rootView, id);
            if (etaLayout == null) break missingId;
            // The included layout is bound only after every other view here was found.
            PageEtaLayoutBinding binding_etaLayout = PageEtaLayoutBinding.bind(etaLayout);
            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new PageLayoutBinding((ConstraintLayout) rootView, mediaViewStub, contentContainer,
                    tabRecyclerView, loadingErrorOverlay, stickyOverlay, swipeRefreshLayout, toolbar,
                    sharedElementOverlayStub, binding_etaLayout);
        }
        // Reached only through a break. For a missing toolbar, id is R.id.toolbar, and its full
        // resource name goes into the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not an IllegalStateException, for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

}
