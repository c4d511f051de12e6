/*
 * Applies window insets to the bottom sheet view according to the behavior's padding and margin
 * flags, and records the inset values the behavior keeps. Padding is rebuilt from the view's
 * relative padding plus the inset, with start and end swapped for right-to-left layouts. A margin
 * is written only when its flag is set and its value differs, and layout params are reapplied only
 * if a margin changed. With resetPeekHeight set, the bottom gesture inset is also stored. The peek
 * height is recomputed when that flag or bottom padding is enabled.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class BottomSheetWindowInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final CwBottomSheetBehavior behavior;
    public final boolean resetPeekHeight;

    public BottomSheetWindowInsetsListener(CwBottomSheetBehavior cwBottomSheetBehavior, boolean resetPeekHeight) {
        this.behavior = cwBottomSheetBehavior;
        this.resetPeekHeight = resetPeekHeight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        boolean marginsChanged;
        // Type mask 7 covers the system bars, 32 the mandatory system gestures
        Insets systemBarInsets = windowInsetsCompat.getInsets(7);
        Insets gestureInsets = windowInsetsCompat.getInsets(32);
        CwBottomSheetBehavior cwBottomSheetBehavior = this.behavior;
        // The top inset is stored on every pass, whichever flags are set.
        cwBottomSheetBehavior.insetTop = systemBarInsets.top;
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int leftInset = systemBarInsets.left;
        if (cwBottomSheetBehavior.paddingBottomSystemWindowInsets) {
            cwBottomSheetBehavior.insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
            // The inset is added to the padding held in relativePadding, not to the view's current
            // padding, so repeated passes don't pile up. Example: a relative bottom of 16 with an
            // inset of 48 gives 64 every time.
            paddingBottom = relativePadding.bottom + this.behavior.insetBottom;
        }
        if (cwBottomSheetBehavior.paddingLeftSystemWindowInsets) {
            // In right-to-left layouts the left edge is the end side. Example: end padding 8 plus
            // a left inset of 24 gives left padding 32.
            paddingLeft = (isLayoutRtl ? relativePadding.end : relativePadding.start) + leftInset;
        }
        if (cwBottomSheetBehavior.paddingRightSystemWindowInsets) {
            int rightInset = systemBarInsets.right;
            paddingRight = (isLayoutRtl ? relativePadding.start : relativePadding.end) + rightInset;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        CwBottomSheetBehavior marginBehavior = this.behavior;
        // The comparison skips a needless setLayoutParams call, and the relayout it triggers, when
        // the margin already matches.
        if (marginBehavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != leftInset) {
            marginLayoutParams.leftMargin = leftInset;
            marginsChanged = true;
        } else {
            marginsChanged = false;
        }
        if (marginBehavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != systemBarInsets.right) {
            marginLayoutParams.rightMargin = systemBarInsets.right;
            marginsChanged = true;
        }
        if (marginBehavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != systemBarInsets.top) {
            marginLayoutParams.topMargin = systemBarInsets.top;
            marginsChanged = true;
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as it is. The top inset only goes into insetTop and, when its flag
        // is set, into the top margin.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.resetPeekHeight) {
            this.behavior.gestureInsetBottom = gestureInsets.bottom;
        }
        CwBottomSheetBehavior peekBehavior = this.behavior;
        // The peek height is recomputed only when this pass may have changed insetBottom or
        // gestureInsetBottom.
        if (peekBehavior.paddingBottomSystemWindowInsets || this.resetPeekHeight) {
            peekBehavior.updatePeekHeight(false);
        }
        return windowInsetsCompat;
    }
}
