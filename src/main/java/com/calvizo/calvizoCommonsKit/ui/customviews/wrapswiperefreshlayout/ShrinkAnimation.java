/*
 * Shrinks the layout's progress from its starting scale down to zero and moves the layout toward
 * its start position, with both driven by the same interpolated time.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.wrapswiperefreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ShrinkAnimation extends Animation {
    public final WrapSwipeRefreshLayout layout;

    public ShrinkAnimation(WrapSwipeRefreshLayout wrapSwipeRefreshLayout) {
        this.layout = wrapSwipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        WrapSwipeRefreshLayout wrapSwipeRefreshLayout = this.layout;
        float startingScale = wrapSwipeRefreshLayout.startingScale;
        // Computes startingScale * (1 - t): with startingScale 0.8, t = 0.5 gives 0.4 and t = 1
        // gives 0.
        wrapSwipeRefreshLayout.setAnimationProgress((interpolatedTime * (-startingScale)) + startingScale);
        this.layout.moveToStart(interpolatedTime);
    }
}
