/*
 * Predicate over list positions, testing each against the scroll tracker and a fixed bound, with
 * mode choosing the range. Mode 0 accepts positions from bound up to but not including the first
 * visible index. Mode 1 accepts positions after the last visible index up to bound, and mode 2
 * positions after the last scroll position up to bound. Any other mode accepts from bound up to
 * the last scroll position, with no upper limit when none is recorded.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment;

import kotlin.jvm.functions.Function1;

public final class CwFragmentRangeCheck implements Function1<Integer, Boolean> {
    public final int mode;
    public final int bound;
    public final CwFragment.ScrollTracker range;

    public CwFragmentRangeCheck(int bound, CwFragment.ScrollTracker scrollTracker, int mode) {
        this.mode = mode;
        this.bound = bound;
        this.range = scrollTracker;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public CwFragmentRangeCheck(CwFragment.ScrollTracker scrollTracker, int bound, int mode) {
        this.mode = mode;
        this.range = scrollTracker;
        this.bound = bound;
    }

    @Override
    public final Boolean invoke(Integer obj) {
        boolean inRange = false;
        switch (this.mode) {
            case 0: {
                // The argument is unboxed, so a null position throws.
                int intValue = obj.intValue();
                int start = this.bound;
                // Example: bound 2 with first visible index 5 accepts 2, 3 and 4. If bound is 5 or
                // more, nothing matches.
                if (start <= intValue && intValue < this.range.getMinVisibleIndex()) {
                    inRange = true;
                }
                return Boolean.valueOf(inRange);
            }
            case 1: {
                int intValue = obj.intValue();
                // Example: last visible index 7 with bound 10 accepts 8 through 10. If bound is
                // below 8, nothing matches.
                if (this.range.getMaxVisibleIndex() + 1 <= intValue && intValue <= this.bound) {
                    inRange = true;
                }
                return Boolean.valueOf(inRange);
            }
            case 2: {
                int intValue = obj.intValue();
                if (this.range.getLastScrollPosition() + 1 <= intValue && intValue <= this.bound) {
                    inRange = true;
                }
                return Boolean.valueOf(inRange);
            }
            // Example: bound 3 with last scroll position 9 accepts 3 through 8. With no recorded
            // position, it accepts every value of 3 or more.
            default: {
                int intValue = obj.intValue();
                // Integer.MIN_VALUE means no scroll position has been recorded yet
                if (intValue >= this.bound && (this.range.getLastScrollPosition() == Integer.MIN_VALUE || intValue < this.range.getLastScrollPosition())) {
                    inRange = true;
                }
                return Boolean.valueOf(inRange);
            }
        }
    }
}
