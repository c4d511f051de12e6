package com.calvizo.commonWidgetizedUiKit.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the widgetized activity: a CoordinatorLayout root holding the container that the
 * page fragment goes into (and that a bottom-sheet styled page drags through its behavior). The
 * views are built in code, so no layout resource is needed; the container gets a generated id
 * for fragment transactions.
 */
public final class CwActivityBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /** The page fragment's container. */
    @NonNull
    public final FrameLayout container;

    public CwActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CwActivityBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        CoordinatorLayout root = new CoordinatorLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout container = new FrameLayout(context);
        container.setId(View.generateViewId());
        root.addView(container, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new CwActivityBinding(root, container);
    }
}
