/*
 * Runs one deferred step of DetailedScratchCardActivityV2, chosen by variant, as a Runnable.
 * Variants 0 to 4 call static helpers of the activity with it. Variant 5 calls its overlay load
 * transition method. Any other value starts the activity's translateRight animation on the shimmer
 * view of its binding.
 */
package com.zomato.android.zcommons.referralScratchCard.view;

import android.view.View;
import android.view.animation.TranslateAnimation;

public final class ScratchCardV2Task implements Runnable {
    // Selects which deferred action this runnable performs.
    public final int variant;
    public final DetailedScratchCardActivityV2 activity;

    public ScratchCardV2Task(DetailedScratchCardActivityV2 detailedScratchCardActivityV2, int variant) {
        this.variant = variant;
        this.activity = detailedScratchCardActivityV2;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                DetailedScratchCardActivityV2.showBottomSheetIfActive(this.activity);
                return;
            case 1:
                DetailedScratchCardActivityV2.resizeScratchSnippet(this.activity);
                return;
            case 2:
                DetailedScratchCardActivityV2.startShimmerIfReady(this.activity);
                return;
            case 3:
                DetailedScratchCardActivityV2.animateCardEntrance(this.activity);
                return;
            case 4:
                DetailedScratchCardActivityV2.hideOverlayContainer(this.activity);
                return;
            case 5:
                this.activity.handleOverlayContainerLoadTransition();
                return;
            default:
                DetailedScratchCardActivityV2 detailedScratchCardActivityV2 = this.activity;
                // The animation and the shimmer view are each checked for null. If the animation
                // has not been set yet or the binding has no such view, the run does nothing
                // instead of throwing.
                TranslateAnimation translateAnimation = detailedScratchCardActivityV2.translateRight;
                if (translateAnimation != null) {
                    View slidingView = detailedScratchCardActivityV2.getBinding().shimmerView;
                    if (slidingView != null) {
                        slidingView.startAnimation(translateAnimation);
                    }
                }
                return;
        }
    }
}
