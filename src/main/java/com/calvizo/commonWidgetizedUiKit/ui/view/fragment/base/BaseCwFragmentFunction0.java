/*
 * Adapts one BaseCwFragment to a no-argument Kotlin function. Each instance holds the fragment and
 * a variant number, and invoke forwards to the static BaseCwFragment method that number selects,
 * returning whatever that method returns.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base;

import kotlin.jvm.functions.Function0;

public final class BaseCwFragmentFunction0 implements Function0 {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final BaseCwFragment fragment;

    public BaseCwFragmentFunction0(BaseCwFragment baseCwFragment, int i) {
        this.variant = i;
        this.fragment = baseCwFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BaseCwFragment.runPrimaryAction(this.fragment);
            case 1:
                return BaseCwFragment.runSecondaryAction(this.fragment);
            case 2:
                return BaseCwFragment.runTertiaryAction(this.fragment);
            case 3:
                return BaseCwFragment.runQuaternaryAction(this.fragment);
            // Any variant other than 0 to 3, negatives included, falls through to the fallback
            // method.
            default:
                return BaseCwFragment.runFallbackAction(this.fragment);
        }
    }
}
