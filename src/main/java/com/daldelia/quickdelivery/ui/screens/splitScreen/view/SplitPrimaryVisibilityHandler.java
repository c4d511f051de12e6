package com.daldelia.quickdelivery.ui.screens.splitScreen.view;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.d0;

/**
 * Forwards a visibility flag for one primary item, identified by index, to a coroutine in the
 * fragment's lifecycle scope.
 */
public final class SplitPrimaryVisibilityHandler implements Function1 {
    public final SplitPrimaryFragment fragment;
    public final int index;

    public SplitPrimaryVisibilityHandler(SplitPrimaryFragment splitPrimaryFragment, int i) {
        this.fragment = splitPrimaryFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SplitPrimaryFragment splitPrimaryFragment = this.fragment;
        // The lifecycle scope cancels the coroutine when the fragment's lifecycle is destroyed, so
        // late updates are dropped.
        d0.n(LifecycleOwnerKt.getLifecycleScope(splitPrimaryFragment), null, null, new SplitPrimaryFragment$setupObservers$1$1$1$1(booleanValue, splitPrimaryFragment, this.index, null), 3);
        return Unit.INSTANCE;
    }
}
