/*
 * Starts the owning layout's scale-down animation when an animation finishes, unless the layout's
 * scale flag is set; start and repeat events do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.wrapswiperefreshlayout;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final WrapSwipeRefreshLayout layout;

    public AnimationEndListener(WrapSwipeRefreshLayout wrapSwipeRefreshLayout) {
        this.layout = wrapSwipeRefreshLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        WrapSwipeRefreshLayout wrapSwipeRefreshLayout = this.layout;
        // The flag is read when the animation ends, not at construction, so any change made while
        // it ran decides the outcome.
        if (!wrapSwipeRefreshLayout.scale) {
            wrapSwipeRefreshLayout.startScaleDownAnimation(null);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
