/*
 * LiveData observer that runs the given action each time true is emitted and ignores false.
 * Emitted values must be non-null Booleans, because each one is cast and unboxed.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

public final class BooleanChangeObserver implements Observer {
    public final Function0 action;

    public BooleanChangeObserver(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SplitControllerFragment.Companion companion = SplitControllerFragment.Companion;
        if (booleanValue) {
            this.action.invoke();
        }
    }
}
