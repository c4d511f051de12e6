package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a layout with an inner container between top and bottom dividers.
 */
public final class DividedLayoutBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View topDivider;

    /**
     * The first ConstraintLayout is the root and the second is the inner layout. The first View is
     * the top divider and the second is the bottom divider.
     */
    public DividedLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull View view, @NonNull View view2) {
        this.rootLayout = constraintLayout;
        this.innerLayout = constraintLayout2;
        this.topDivider = view;
        this.bottomDivider = view2;
    }

    /**
     * Returns the outer ConstraintLayout, not innerLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
