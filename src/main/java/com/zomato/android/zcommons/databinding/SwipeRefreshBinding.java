/*
 * View binding for a screen whose root is a SwipeRefreshLayout, holding its retry button,
 * empty-state container, close icon, recycler view and a second, nested SwipeRefreshLayout. The
 * static bind looks up each child by id in a fixed order and builds the binding only when all five
 * are found. The first missing child stops the search, and its resource name goes into the
 * exception that is thrown.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.android.zcommons.R;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.lib.utils.SwipeRefreshLayout;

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

    /**
     * Binds the swipe-refresh screen whose root is rootView; every child view is required.
     */
    @NonNull
    public static SwipeRefreshBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found, and the code after the block turns it into the error message.
        missingId: {
            // Lookups run in this order, so if both retry_button and close_icon are missing, only
            // retry_button is reported.
            id = R.id.retry_button;
            ZButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) break missingId;
            id = R.id.empty_state_container;
            LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContainer == null) break missingId;
            id = R.id.close_icon;
            ZIconFontTextView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) break missingId;
            id = R.id.recycler_view;
            ZTouchInterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.secondary_swipe_refresh;
            SwipeRefreshLayout secondarySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (secondarySwipeRefresh == null) break missingId;
            // The cast requires the given root itself to be a SwipeRefreshLayout; any other root
            // type fails here with ClassCastException even after all five children are found.
            return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, retryButton, emptyStateContainer,
                    closeIcon, recyclerView, secondarySwipeRefresh);
        }
        // Reached only through a break, so id is the first child id that was not found, and
        // getResourceName gives its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
