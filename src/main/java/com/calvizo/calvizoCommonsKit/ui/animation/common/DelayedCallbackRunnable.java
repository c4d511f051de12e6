/*
 * Runnable that calls a stored Kotlin function when run, so a callback can be posted or delayed
 * like any other task.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common;

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet;

import kotlin.jvm.functions.Function0;

public final class DelayedCallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int mode;

    public DelayedCallbackRunnable(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Function0 callback = this.callback;
        // Modes 0 to 2, and every mode other than 3, call the callback without a check, so for
        // them it must not be null.
        switch (mode) {
            case 0:
                callback.invoke();
                return;
            case 1:
                callback.invoke();
                return;
            case 2:
                callback.invoke();
                return;
            case 3:
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                // Only mode 3 checks for null, so a missing callback there does nothing instead of
                // throwing NullPointerException.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                callback.invoke();
                return;
        }
    }
}
