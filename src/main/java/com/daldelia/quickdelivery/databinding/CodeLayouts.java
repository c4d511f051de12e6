package com.daldelia.quickdelivery.databinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Shared steps of the bindings that build their views in code rather than from a layout
 * resource: containers, layout params, generated ids, and attaching the finished root.
 */
final class CodeLayouts {
    private CodeLayouts() {
    }

    /** Gives the view a generated id (fragment containers and pagers need one) and returns it. */
    @NonNull
    static <V extends View> V withId(@NonNull V view) {
        view.setId(View.generateViewId());
        return view;
    }

    @NonNull
    static FrameLayout frame(@NonNull Context context) {
        return withId(new FrameLayout(context));
    }

    @NonNull
    static LinearLayout column(@NonNull Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @NonNull
    static LinearLayout row(@NonNull Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    @NonNull
    static ViewGroup.LayoutParams matchMatch() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @NonNull
    static ViewGroup.LayoutParams matchWrap() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    static ViewGroup.LayoutParams wrapWrap() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Adds the children to the parent in order, each under the given params. */
    static void add(@NonNull ViewGroup parent, @NonNull ViewGroup.LayoutParams params, @NonNull View... children) {
        for (View child : children) {
            parent.addView(child, new ViewGroup.LayoutParams(params));
        }
    }

    /** A binding of a single view, for the included layouts whose callers use only their root. */
    @NonNull
    static ViewBinding rootBinding(@NonNull View root) {
        return () -> root;
    }

    /** Sets the root's own params and attaches it to the parent when asked. */
    @NonNull
    static <V extends View> V finish(@NonNull V root, @NonNull ViewGroup.LayoutParams params,
            @Nullable ViewGroup parent, boolean attachToParent) {
        root.setLayoutParams(params);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return root;
    }
}
