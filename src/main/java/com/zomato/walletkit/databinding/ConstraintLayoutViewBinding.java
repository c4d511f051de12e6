/*
 * Wraps a ConstraintLayout as a ViewBinding whose only view is its root, returned unchanged by
 * getRoot; no child views are bound.
 */
package com.zomato.walletkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintLayoutViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
