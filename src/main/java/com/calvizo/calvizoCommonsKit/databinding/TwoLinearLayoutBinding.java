package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root LinearLayout and its left-hand child LinearLayout for a two-column layout.
 */
public final class TwoLinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout leftParent;

    /**
     * No lookups happen here; callers must pass views that already exist in the inflated
     * hierarchy.
     */
    public TwoLinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftParent) {
        this.rootView = rootView;
        this.leftParent = leftParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
