/*
 * Captures a fragment and a list in a Runnable so that a static BaseCwFragment apply method can
 * run with them later, on whatever thread runs it. The variant picks the primary or the secondary
 * method.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base;

import java.util.List;

public final class BaseCwFragmentRunnable implements Runnable {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final BaseCwFragment fragment;
    public final List list;

    public BaseCwFragmentRunnable(BaseCwFragment baseCwFragment, List list, int i) {
        this.variant = i;
        this.fragment = baseCwFragment;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                BaseCwFragment.applyPrimaryPostedList(this.fragment, this.list);
                return;
            // Any variant but 0 applies the list as secondary.
            default:
                BaseCwFragment.applySecondaryPostedList(this.fragment, this.list);
                return;
        }
    }
}
