package com.calvizo.calvizoCommonsKit.ui.animation.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that records expand or collapse on a HeightAnimationController before running the
 * callback.
 */
public final class ToggleStateSetter implements Function0 {
    public final Function0 callback;
    public final HeightAnimationController state;
    /**
     * Zero marks the controller expanded; any other value marks it collapsed.
     */
    public final int value;

    public ToggleStateSetter(HeightAnimationController heightAnimationController, Function0 function0, int i) {
        this.value = i;
        this.state = heightAnimationController;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.value;
        Function0 function02 = this.callback;
        HeightAnimationController heightAnimationController = this.state;
        switch (i) {
            case 0:
                // State is set before the callback so the callback reads the new expanded flag.
                heightAnimationController.setExpanded(true);
                function02.invoke();
                return Unit.INSTANCE;
            default:
                heightAnimationController.setExpanded(false);
                function02.invoke();
                return Unit.INSTANCE;
        }
    }
}
