/*
 * Holds the four views of the gift card dashboard layout for the code that shows that page. The
 * static bind method looks up each required view by id under the given root and passes them to the
 * constructor, which stores them in final public fields. getRoot gives back the root view that
 * bind was handed. Nothing here inflates the layout, so the root must already hold these views.
 */
package com.zomato.walletkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;
import com.zomato.walletkit.R;

/**
 * View binding of fragment_giftcard_dashboard, the gift card balance page: the no-content
 * overlay and the dashboard list inside its pull-to-refresh container.
 */
public final class FragmentGiftcardDashboardBinding implements ViewBinding {

    /**
     * The same view passed to bind, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BaseNitroOverlay overlay;

    @NonNull
    public final RecyclerView rvDashboard;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentGiftcardDashboardBinding(@NonNull FrameLayout rootView, @NonNull BaseNitroOverlay overlay,
            @NonNull RecyclerView rvDashboard, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.rvDashboard = rvDashboard;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first view of the layout that is missing.
     */
    @NonNull
    public static FragmentGiftcardDashboardBinding bind(@NonNull View rootView) {
        // The views are checked in order: overlay, then rv_dashboard, then swipe_refresh_layout.
        // When several are absent, the message names the earliest one in that order.
        BaseNitroOverlay overlay = rootView.findViewById(R.id.overlay);
        if (overlay == null) {
            throw new NullPointerException("Missing required view with ID: overlay");
        }
        RecyclerView rvDashboard = rootView.findViewById(R.id.rv_dashboard);
        if (rvDashboard == null) {
            throw new NullPointerException("Missing required view with ID: rv_dashboard");
        }
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: swipe_refresh_layout");
        }
        // The cast throws ClassCastException when the root is not a FrameLayout, even with all
        // three views present.
        return new FragmentGiftcardDashboardBinding((FrameLayout) rootView, overlay, rvDashboard, swipeRefreshLayout);
    }
}
