/*
 * Wraps a Kotlin no-argument function in another one that forwards each invoke to it and returns
 * Unit, whatever the wrapped function returns.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final Function0 callback;
    public final int mode;

    public CallbackInvoker(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // All four branches, including any mode above 2 or below 0, invoke the callback exactly
        // once and return Unit.INSTANCE. The wrapped function's own return value is dropped.
        switch (this.mode) {
            case 0:
                ViewAnimationHelper viewAnimationHelper = ViewAnimationHelper.INSTANCE;
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
