/*
 * Adapts one BaseCwFragment to a two-argument Kotlin function that takes a Set and a List and
 * forwards both, in order, to one of two static BaseCwFragment handlers.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class BaseCwFragmentFunction2 implements Function2 {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final BaseCwFragment fragment;

    public BaseCwFragmentFunction2(BaseCwFragment baseCwFragment, int i) {
        this.variant = i;
        this.fragment = baseCwFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return BaseCwFragment.onPrimarySetListChanged(this.fragment, (Set) obj, (List) obj2);
            // Every variant except 0 goes to the secondary handler.
            default:
                return BaseCwFragment.onSecondarySetListChanged(this.fragment, (Set) obj, (List) obj2);
        }
    }
}
