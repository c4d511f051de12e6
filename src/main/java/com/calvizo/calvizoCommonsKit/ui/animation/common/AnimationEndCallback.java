/*
 * Turns a Kotlin no-argument function into a DynamicAnimation end listener, so the function runs
 * whenever the animation ends.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common;

import kotlin.jvm.functions.Function0;

public final class AnimationEndCallback implements androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener {
    public final Function0 callback;

    public AnimationEndCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(androidx.dynamicanimation.animation.DynamicAnimation animation, boolean canceled, float value, float velocity) {
        ViewAnimationHelper viewAnimationHelper = ViewAnimationHelper.INSTANCE;
        this.callback.invoke();
    }
}
