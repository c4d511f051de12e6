/*
 * Runnable that starts a Lottie animation on a view captured at construction. The integer type
 * records which caller created the task and selects a switch branch. Every branch ends by calling
 * playAnimation on the same view, including the default branch for any type outside 0 to 4, so the
 * type never changes which animation plays.
 */
package com.calvizo.calvizoCommonsKit.ui.popup;

import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper;
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper;

public final class LottieStartTask implements Runnable {
    public final ZLottieAnimationView animationView;
    // Selects which caller this task was posted for
    public final int type;

    public LottieStartTask(ZLottieAnimationView zLottieAnimationView, int type) {
        this.type = type;
        this.animationView = zLottieAnimationView;
    }

    @Override
    public final void run() {
        // The view is read once into a local; if it is null, every branch throws when
        // playAnimation is called.
        ZLottieAnimationView zLottieAnimationView = this.animationView;
        switch (this.type) {
            case 0:
                CalvizoDialogFragment.Companion companion = CalvizoDialogFragment.Companion;
                zLottieAnimationView.playAnimation();
                return;
            case 1:
                // Type 1 is DeliveryInstructionsView's delayed start of its header animation.
                zLottieAnimationView.playAnimation();
                return;
            case 2:
                zLottieAnimationView.playAnimation();
                return;
            case 3:
                ViewBackgroundUtils viewBackgroundUtils = ViewBackgroundUtils.INSTANCE;
                zLottieAnimationView.playAnimation();
                return;
            case 4:
                ToggleButtonHelper toggleButtonHelper = ToggleButtonHelper.INSTANCE;
                zLottieAnimationView.playAnimation();
                return;
            default:
                TimelineHelper timelineHelper = TimelineHelper.INSTANCE;
                zLottieAnimationView.playAnimation();
                return;
        }
    }
}
