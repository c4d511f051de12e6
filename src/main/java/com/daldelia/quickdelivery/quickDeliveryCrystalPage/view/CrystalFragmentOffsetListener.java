/*
 * Tracks how far the app bar is still open, as a fraction, and pushes that fraction to the
 * fragment's header, map snippet and status bar. The fragment stores the last offset and the last
 * fraction. Each callback compares against the state the previous callback left behind. Crossing
 * the 0.5 mark in either direction schedules a supplier action that runs once the page is
 * rendered.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view;

import com.google.android.material.appbar.AppBarLayout;
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateMapMotionProgress;
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter;

import kotlin.Unit;

public final class CrystalFragmentOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CrystalFragmentV3 fragment;

    public CrystalFragmentOffsetListener(CrystalFragmentV3 crystalFragmentV3) {
        this.fragment = crystalFragmentV3;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CrystalFragmentV3 crystalFragmentV3 = this.fragment;
        Integer num = crystalFragmentV3.getStickyHeaderHeight();
        // A repeated callback with the same offset is skipped, so the work below runs only when
        // the offset changes. A null stored height, as on the first call, always passes.
        if (num == null || num.intValue() != verticalOffset) {
            crystalFragmentV3.setStickyHeaderHeight(Integer.valueOf(verticalOffset));
            Number number = null;
            // A null bar or a zero scroll range leaves number null, so the fraction falls back to
            // 1 instead of dividing by zero. For example, a range of 300 with offset -150 gives
            // (-150+300)/300 = 0.5, and offset -300 gives 0.
            if (appBarLayout != null) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                if (totalScrollRange > 0) {
                    number = Integer.valueOf(totalScrollRange);
                }
            }
            // Share of the app bar still expanded: 1 when fully open, 0 when collapsed.
            float fraction = number != null ? ((float) (verticalOffset + number.intValue())) / ((float) number.intValue()) : 1.0f;
            Float previousFraction = crystalFragmentV3.getScrollFraction();
            // A missing previous fraction counts as 1, fully open, so the first move from open
            // down to 0.5 or below still triggers case 12.
            if ((previousFraction != null ? previousFraction.floatValue() : 1.0f) > 0.5f && fraction <= 0.5f) {
                // Case 12 of the supplier pauses the visible app bar view holders.
                crystalFragmentV3.runWhenPageRendered(() -> {
                    new CrystalFragmentSupplier(crystalFragmentV3, 12).invoke();
                    return Unit.INSTANCE;
                });
            } else {
                previousFraction = crystalFragmentV3.getScrollFraction();
                float floatValue = previousFraction != null ? previousFraction.floatValue() : 1.0f;
                double previousValue = (double) floatValue;
                // The old value must be strictly below 0.5 and the new one at least 0.5. A
                // previous value of exactly 0.5 therefore triggers neither branch.
                if (previousValue < 0.5d && fraction >= 0.5f) {
                    // Case 13 of the supplier resumes them.
                    crystalFragmentV3.runWhenPageRendered(() -> {
                        new CrystalFragmentSupplier(crystalFragmentV3, 13).invoke();
                        return Unit.INSTANCE;
                    });
                }
            }
            // Stored after both comparisons so that the next callback compares against this one.
            crystalFragmentV3.setScrollFraction(Float.valueOf(fraction));
            HelperAdapter appBarAdapter = crystalFragmentV3.getAppBarAdapter();
            int itemCount;
            if (appBarAdapter != null) {
                itemCount = appBarAdapter.getItemCount();
            } else {
                itemCount = 0;
            }
            // The map progress update is sent only when the app bar adapter has items; a null
            // adapter counts as zero items.
            if (itemCount > 0) {
                crystalFragmentV3.updateSnippet(new UpdateMapMotionProgress(fraction));
            }
            crystalFragmentV3.updateHeaderOnScroll(fraction);
            // Below 0.1, with the bar nearly collapsed, the status bar theme is forced to FALSE.
            // Otherwise the fragment's own isLightStatusBar value is applied again.
            if (((double) fraction) < 0.1d) {
                crystalFragmentV3.setStatusBarTheme(Boolean.FALSE);
            } else {
                crystalFragmentV3.setStatusBarTheme(crystalFragmentV3.isLightStatusBar());
            }
        }
    }
}
