/*
 * Decides, in a single run, whether a scroll-driven view should start hiding or showing, comparing
 * the accumulated scroll against the container height that the shared CustomBehavior reports. The
 * behavior also supplies the current state, the duration and the interpolator. This runnable only
 * starts a ValueAnimator; the update and end listeners, built around the same view and behavior,
 * carry the change onward. The offsets array belongs to the caller and is written in place.
 */
package com.application.zomato.tabbed.fragment;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class AnimateVisibilityRunnable implements Runnable {
    public final CustomBehavior behavior;
    public final int[] offsets;
    public final View view;

    public AnimateVisibilityRunnable(CustomBehavior customBehavior, int[] offsets, View view) {
        this.behavior = customBehavior;
        this.offsets = offsets;
        this.view = view;
    }

    @Override
    public final void run() {
        CustomBehavior customBehavior = this.behavior;
        int scroll = customBehavior.getAccumulatedScroll();
        int height = customBehavior.getLocationContainerHeight();
        int[] offsets = this.offsets;
        View view = this.view;
        long duration = customBehavior.getAnimationDuration();
        FastOutSlowInInterpolator interpolator = customBehavior.getInterpolator();
        // Hiding needs scroll beyond twice the height while the state is SHOWN. With height 100, a
        // scroll of 201 hides but 200 does not.
        if (scroll > height * 2 && customBehavior.getCurrentState() == CustomBehavior.CURRENT_STATE.SHOWN) {
            // Set before the bounds check, so it changes even when no animator is started.
            offsets[1] = height;
            if (customBehavior.getInitialBounds() != null) {
                ValueAnimator hideAnimator = ValueAnimator.ofInt(new int[]{0, height});
                hideAnimator.setInterpolator(interpolator);
                hideAnimator.addUpdateListener(new BehaviorAnimationUpdateListener(view, customBehavior, 1));
                hideAnimator.addListener(new HideAnimationListener(customBehavior));
                hideAnimator.setDuration(duration);
                hideAnimator.start();
            }
        } else if (scroll < (-height) && customBehavior.getCurrentState() == CustomBehavior.CURRENT_STATE.HIDDEN) {
            offsets[1] = height;
            if (customBehavior.getInitialBounds() != null) {
                ValueAnimator showAnimator = ValueAnimator.ofInt(new int[]{height, 0});
                showAnimator.setInterpolator(interpolator);
                showAnimator.addUpdateListener(new BehaviorAnimationUpdateListener(view, customBehavior, 0));
                showAnimator.addListener(new ShowAnimationListener(customBehavior));
                showAnimator.setDuration(duration);
                showAnimator.start();
            }
        }
    }
}
