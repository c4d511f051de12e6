/*
 * Turns app bar scroll offsets into collapse and expand callbacks for a list header. A supplied
 * predicate and the shared HomeListHeaderHelperImpl state decide whether a callback is due, and
 * the new ratio is then recorded on the helper.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function0;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final Function0 isFullyExpanded;
    public final HomeListHeaderHelperImpl helper;
    public final Function0 onCollapsed;
    public final Function0 onExpanded;

    public AppBarOffsetListener(Function0 function0, HomeListHeaderHelperImpl homeListHeaderHelperImpl, Function0 function02, Function0 function03) {
        this.isFullyExpanded = function0;
        this.helper = homeListHeaderHelperImpl;
        this.onCollapsed = function02;
        this.onExpanded = function03;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float collapsedFraction;
        Function0 function0 = this.isFullyExpanded;
        HomeListHeaderHelperImpl homeListHeaderHelperImpl = this.helper;
        // The fraction is |offset| / range, and a range of 0 counts as fully collapsed. With range
        // 300, offset -300 gives 1.0 and offset -150 gives 0.5.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        if (totalScrollRange == 0) {
            collapsedFraction = 1.0f;
        } else {
            collapsedFraction = Math.abs((float) verticalOffset) / totalScrollRange;
        }
        if (collapsedFraction == 1.0f) {
            // The helper's expanded flag forces a callback once, whatever the predicate returns.
            if (((Boolean) function0.invoke()).booleanValue() || homeListHeaderHelperImpl.isExpanded()) {
                this.onCollapsed.invoke();
            }
        } else if (collapsedFraction != 1.0f && (!((Boolean) function0.invoke()).booleanValue() || homeListHeaderHelperImpl.isExpanded())) {
            this.onExpanded.invoke();
        }
        // The flag is cleared on every offset change, so a forced callback fires at most once each
        // time the flag is set.
        homeListHeaderHelperImpl.setExpanded(false);
        homeListHeaderHelperImpl.setCurrentOffsetRatio(collapsedFraction);
    }
}
