/*
 * Passes each frame's interpolated time straight to the layout as its animation progress, so the
 * layout's progress follows this animation's interpolator.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.wrapswiperefreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressAnimation extends Animation {
    public final WrapSwipeRefreshLayout layout;

    public ProgressAnimation(WrapSwipeRefreshLayout wrapSwipeRefreshLayout) {
        this.layout = wrapSwipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        this.layout.setAnimationProgress(interpolatedTime);
    }
}
