/*
 * Builds the stories parent page's views in code and returns them in a binding. inflate creates
 * the root frame and adds the child fragment container first and the loading/error overlay second.
 * It then passes the root, with the caller's parent and attach flag, to CodeLayouts.finish and
 * wraps the three views in a new binding.
 */
package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;

/**
 * View binding of the stories parent page: the current story fragment's container, with the
 * loading/error overlay over it. The views are built in code, so no layout resource is needed; the
 * containers get generated ids for fragment transactions.
 */
public final class QdFragmentStoriesParentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout childFragmentContainer;
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;

    /**
     * Stores the three views as passed. The constructor is public, so a caller may also wrap views
     * built elsewhere, and nothing here checks that they belong together.
     */
    public QdFragmentStoriesParentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout childFragmentContainer, @NonNull LoadingErrorOverlay loadingErrorOverlay) {
        this.rootView = rootView;
        this.childFragmentContainer = childFragmentContainer;
        this.loadingErrorOverlay = loadingErrorOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdFragmentStoriesParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        Context context = inflater.getContext();
        FrameLayout root = CodeLayouts.withId(new FrameLayout(context));
        FrameLayout childFragmentContainer = CodeLayouts.frame(context);
        // This container is added before the overlay. A FrameLayout draws later children above
        // earlier ones, so this order keeps the overlay on top of whatever fragment is placed in
        // the container.
        root.addView(childFragmentContainer, CodeLayouts.matchMatch());
        LoadingErrorOverlay loadingErrorOverlay = CodeLayouts.withId(new LoadingErrorOverlay(context));
        root.addView(loadingErrorOverlay, CodeLayouts.matchMatch());
        CodeLayouts.finish(root, CodeLayouts.matchMatch(), parent, attachToParent);
        return new QdFragmentStoriesParentBinding(root, childFragmentContainer, loadingErrorOverlay);
    }
}
