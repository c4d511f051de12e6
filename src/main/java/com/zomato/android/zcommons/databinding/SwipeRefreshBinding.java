package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;

/**
 * Binding for the swipe-refresh list screen. The root and secondarySwipeRefresh have the same
 * type, but they are separate fields.
 */
public final class SwipeRefreshBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ZButton retryButton;

    @NonNull
    public final LinearLayout emptyStateContainer;

    @NonNull
    public final ZIconFontTextView closeIcon;

    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout secondarySwipeRefresh;

    /**
     * Only stores the references. The empty-state views and the list share one root.
     */
    public SwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ZButton retryButton,
            @NonNull LinearLayout emptyStateContainer, @NonNull ZIconFontTextView closeIcon,
            @NonNull ZTouchInterceptRecyclerView recyclerView, @NonNull SwipeRefreshLayout secondarySwipeRefresh) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.emptyStateContainer = emptyStateContainer;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.secondarySwipeRefresh = secondarySwipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
