package com.calvizo.calvizoCommonsKit.ui.animation.common;

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet;

import kotlin.jvm.functions.Function0;

/**
 * Runnable for posting a callback, typically to a Handler for delayed execution.
 */
public final class DelayedCallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int mode;

    public DelayedCallbackRunnable(Function0 function0, int i) {
        this.mode = i;
        this.callback = function0;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Function0 function02 = this.callback;
        switch (i) {
            case 0:
                function02.invoke();
                return;
            case 1:
                function02.invoke();
                return;
            case 2:
                function02.invoke();
                return;
            // Only this mode tolerates a null callback; every other mode invokes it unchecked and
            // throws on null.
            case 3:
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            default:
                function02.invoke();
                return;
        }
    }
}
