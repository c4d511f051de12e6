package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * View binding of the stories activity: a CoordinatorLayout root holding the stories' container,
 * which the activity drags through its bottom-sheet behavior. The views are built in code, so no
 * layout resource is needed; the containers get generated ids for fragment transactions.
 */
public final class QdActivityStoriesBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final FrameLayout container;

    public QdActivityStoriesBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdActivityStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        CoordinatorLayout root = CodeLayouts.withId(new CoordinatorLayout(context));
        FrameLayout container = CodeLayouts.frame(context);
        root.addView(container, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), null, false);
        return new QdActivityStoriesBinding(root, container);
    }
}
