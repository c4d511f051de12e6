package com.calvizo.calvizoCommonsKit.ui.animation.common;

import kotlin.jvm.functions.Function0;

/**
 * Dynamic-animation end listener that runs the given callback once the animation finishes.
 */
public final class AnimationEndCallback implements androidx.dynamicanimation.animation.b_2.q {
    public final Function0 callback;

    public AnimationEndCallback(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onAnimationEnd() {
        ViewAnimationHelper viewAnimationHelper = ViewAnimationHelper.INSTANCE;
        this.callback.invoke();
    }
}
