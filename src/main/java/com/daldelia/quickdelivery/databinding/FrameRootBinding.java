package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included container whose callers use only its root, as a ViewGroup (for example a
 * button slot that a binder fills and shows or hides).
 */
public final class FrameRootBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public FrameRootBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** A new, empty container with a generated id. */
    @NonNull
    public static FrameRootBinding create(@NonNull Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setId(View.generateViewId());
        return new FrameRootBinding(root);
    }
}
