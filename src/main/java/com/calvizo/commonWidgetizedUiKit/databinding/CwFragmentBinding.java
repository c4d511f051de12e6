package com.calvizo.commonWidgetizedUiKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of cw_fragment, whose root frame is the whole layout; the fragment fills it itself.
 */
public final class CwFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public CwFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated cw_fragment; its root must be a FrameLayout. */
    @NonNull
    public static CwFragmentBinding bind(@NonNull View rootView) {
        if (!(rootView instanceof FrameLayout)) {
            throw new ClassCastException("cw_fragment's root is not a FrameLayout: " + rootView);
        }
        return new CwFragmentBinding((FrameLayout) rootView);
    }
}
