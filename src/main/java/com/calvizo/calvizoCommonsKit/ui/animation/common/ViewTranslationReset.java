/*
 * Function that puts a view back at zero vertical translation and then runs a follow-up callback,
 * returning Unit. The mode picks one of three branches, and all of them take the same two steps in
 * the same order.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.animation.plp.PullAnimations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewTranslationReset implements Function0<Unit> {
    public final Function0 callback;
    public final int mode;
    public final View view;

    public ViewTranslationReset(View view, Function0 callback, int mode) {
        this.mode = mode;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        int mode = this.mode;
        Function0 callback = this.callback;
        View view = this.view;
        switch (mode) {
            case 0:
                ViewAnimationHelper viewAnimationHelper = ViewAnimationHelper.INSTANCE;
                // setTranslationY offsets the view from its layout position, so 0 puts it back
                // where layout placed it. Resetting first means the callback sees the view in that
                // position.
                view.setTranslationY(0.0f);
                callback.invoke();
                return Unit.INSTANCE;
            case 1:
                PullAnimations pullAnimations = PullAnimations.INSTANCE;
                view.setTranslationY(0.0f);
                callback.invoke();
                return Unit.INSTANCE;
            // Every mode other than 0 and 1 resets and calls back in the same way.
            default:
                PullAnimations pullAnimations2 = PullAnimations.INSTANCE;
                view.setTranslationY(0.0f);
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
