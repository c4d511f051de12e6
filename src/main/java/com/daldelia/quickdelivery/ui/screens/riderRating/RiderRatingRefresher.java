/*
 * Runnable with two UI tasks on the rider rating sheet's ReviewSheetBinding, picked by caseId.
 * Case 0 replays the animation view; any other id moves the scroll view back to the top.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating;

import androidx.lifecycle.Lifecycle;

import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment;
import com.calvizo.calvizoCommonsKit.databinding.ReviewSheetBinding;
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions;

public final class RiderRatingRefresher implements Runnable {
    // Selects which of the bundled tasks runs.
    public final int caseId;
    public final RiderRatingBottomSheet sheet;

    public RiderRatingRefresher(RiderRatingBottomSheet riderRatingBottomSheet, int caseId) {
        this.caseId = caseId;
        this.sheet = riderRatingBottomSheet;
    }

    @Override
    public final void run() {
        ViewBindingBottomSheetFragment bottomSheet = this.sheet;
        switch (this.caseId) {
            case 0:
                // The animation plays only while the sheet is at least RESUMED, so a posted task
                // that runs while the sheet is not resumed does nothing.
                if (FragmentExtensions.isFragmentAtLeast(bottomSheet, Lifecycle.State.RESUMED)) {
                    ((ReviewSheetBinding) bottomSheet.getBinding()).animationView.playAnimation();
                    return;
                }
                return;
            default:
                ReviewSheetBinding reviewSheetBinding = (ReviewSheetBinding) bottomSheet.getBinding();
                // The scroll view takes the content layout's current horizontal offset and is
                // moved to y = 0. For example, a scrollX of 0 gives scrollTo(0, 0).
                int scrollX = ((ReviewSheetBinding) bottomSheet.getBinding()).contentLayout.getScrollX();
                reviewSheetBinding.scrollView.scrollTo(scrollX, 0);
                return;
        }
    }
}
