/*
 * Function that records an expanded or collapsed state on a HeightAnimationController and then
 * runs a follow-up callback, returning Unit.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateSetter implements Function0 {
    public final Function0 callback;
    public final HeightAnimationController state;
    public final int value;

    public ToggleStateSetter(HeightAnimationController heightAnimationController, Function0 callback, int value) {
        this.value = value;
        this.state = heightAnimationController;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int value = this.value;
        Function0 callback = this.callback;
        HeightAnimationController heightAnimationController = this.state;
        // A value of 0 marks the controller expanded; any other value, such as 1 or -1, marks it
        // collapsed.
        switch (value) {
            case 0:
                // The state is written before the callback runs, so the callback already sees the
                // new expanded flag.
                heightAnimationController.setExpanded(true);
                callback.invoke();
                return Unit.INSTANCE;
            default:
                heightAnimationController.setExpanded(false);
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
