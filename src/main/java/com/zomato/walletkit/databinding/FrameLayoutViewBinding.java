/*
 * Wraps a FrameLayout as a ViewBinding with no child references; getRoot returns the same layout
 * passed to the constructor.
 */
package com.zomato.walletkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutViewBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public FrameLayoutViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
