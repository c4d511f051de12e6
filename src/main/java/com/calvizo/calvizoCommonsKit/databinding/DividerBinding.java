package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root LinearLayout with a divider above and a divider below.
 */
public final class DividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View topDivider;

    /**
     * Bottom comes before top in the parameters; both are plain Views, so swapping them still
     * compiles.
     */
    public DividerBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider, @NonNull View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
