/*
 * Function1 that forwards each Boolean it receives, together with the index fixed at construction,
 * to SplitPrimaryFragment.launchScrollToSelectedPosition.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplitPrimaryVisibilityHandler implements Function1 {
    public final SplitPrimaryFragment fragment;
    /**
     * Position passed with every scroll request, so each handler is tied to exactly one index.
     */
    public final int index;

    public SplitPrimaryVisibilityHandler(SplitPrimaryFragment splitPrimaryFragment, int index) {
        this.fragment = splitPrimaryFragment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SplitPrimaryFragment splitPrimaryFragment = this.fragment;
        splitPrimaryFragment.launchScrollToSelectedPosition(booleanValue, this.index);
        return Unit.INSTANCE;
    }
}
