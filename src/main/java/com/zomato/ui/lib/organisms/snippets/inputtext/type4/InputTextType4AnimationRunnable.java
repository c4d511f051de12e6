/*
 * Runs the animation steps of a type-4 input text snippet, with each step picked by the variant so
 * that one class serves as several Runnables. Step 0 shrinks and drops the input container and
 * schedules two more instances of this class as its start and end actions. Step 1 slides the
 * amount text down. Both steps use 700 ms with a 450 ms delay, so they move together when started
 * together. The start action calls the snippet's prepareConfetti helper, and the end action
 * re-enables the bottom button and applies a grey colour through setTextColorAndStrike.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.zomato.ui.lib.R;

public final class InputTextType4AnimationRunnable implements Runnable {
    // selects the animation step to run; 2 and 3 are the start and end actions of step 0
    public final int variant;
    public final ZInputTextType4 snippet;

    public InputTextType4AnimationRunnable(ZInputTextType4 zInputTextType4, int variant) {
        this.variant = variant;
        this.snippet = zInputTextType4;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                ZInputTextType4 zInputTextType4 = this.snippet;
                View view = zInputTextType4.inputTextContainer;
                if (view != null) {
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        // Halving both scales shrinks the container to a quarter of its area,
                        // around its pivot, which is the view's center by default.
                        ViewPropertyAnimator scaleX = animate.scaleX(0.5f);
                        if (scaleX != null) {
                            ViewPropertyAnimator scaleY = scaleX.scaleY(0.5f);
                            if (scaleY != null) {
                                View currentContainer = zInputTextType4.inputTextContainer;
                                // The drop is a fifth of the container height, using integer
                                // division in pixels. A 250 px container moves 50 px, and a 254 px
                                // one also moves 50 px. With no container the offset falls back to
                                // 0.
                                Number offset = currentContainer != null ? (Number) Integer.valueOf(currentContainer.getHeight() / 5) : Float.valueOf(0.0f);
                                ViewPropertyAnimator translationY = scaleY.translationY(offset.floatValue());
                                if (translationY != null) {
                                    ViewPropertyAnimator duration = translationY.setDuration(700L);
                                    if (duration != null) {
                                        ViewPropertyAnimator interpolator = duration.setInterpolator(new DecelerateInterpolator());
                                        if (interpolator != null) {
                                            ViewPropertyAnimator startDelay = interpolator.setStartDelay(450L);
                                            if (startDelay != null) {
                                                // The start action runs when the animation actually
                                                // begins, after the 450 ms delay. The end action
                                                // runs after the 700 ms run, so the confetti helper
                                                // is called at about 450 ms and the button and text
                                                // update at about 1150 ms.
                                                ViewPropertyAnimator withStartAction = startDelay.withStartAction(new InputTextType4AnimationRunnable(zInputTextType4, 2));
                                                if (withStartAction != null) {
                                                    withStartAction.withEndAction(new InputTextType4AnimationRunnable(zInputTextType4, 3));
                                                }
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                ZInputTextType4 zInputTextType4 = this.snippet;
                View view = zInputTextType4.amountText;
                if (view != null) {
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        View currentAmountText = zInputTextType4.amountText;
                        // Moves the amount text down by its own height plus extraSpacing. For
                        // example, a 60 px view with 16 px spacing ends 76 px below its layout
                        // position. Because translationY is an absolute target, running this step
                        // twice does not move the text further.
                        ViewPropertyAnimator translationY = animate.translationY(currentAmountText != null ? currentAmountText.getHeight() + zInputTextType4.extraSpacing : 0.0f);
                        if (translationY != null) {
                            ViewPropertyAnimator duration = translationY.setDuration(700L);
                            if (duration != null) {
                                ViewPropertyAnimator startDelay = duration.setStartDelay(450L);
                                if (startDelay != null) {
                                    // The interpolator is set last, but a ViewPropertyAnimator
                                    // starts on the next animation frame, so it still applies to
                                    // this run.
                                    startDelay.setInterpolator(new DecelerateInterpolator());
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2:
                ZInputTextType4.prepareConfetti(this.snippet);
                return;
            default: {
                ZInputTextType4 zInputTextType4 = this.snippet;
                View view = zInputTextType4.bottomButton;
                if (view != null) {
                    // The button is enabled from this end action, so this happens only after the
                    // container animation completes.
                    view.setClickable(true);
                }
                // The colour is resolved from the snippet's context on each run, so it follows the
                // current resources.
                zInputTextType4.setTextColorAndStrike(ContextCompat.getColor(zInputTextType4.getContext(), R.color.sushi_grey_500), true);
                return;
            }
        }
    }
}
