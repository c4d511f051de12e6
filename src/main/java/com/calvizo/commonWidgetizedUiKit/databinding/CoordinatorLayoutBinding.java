/*
 * Pairs a CoordinatorLayout, which getRoot returns, with a FrameLayout container, and the
 * constructor only stores the two views.
 */
package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorLayoutBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final FrameLayout frameContainer;
    public CoordinatorLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout frameContainer) {
        // The rootView argument is kept under the name root.
        this.root = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as the first constructor argument.
        return root;
    }

}
