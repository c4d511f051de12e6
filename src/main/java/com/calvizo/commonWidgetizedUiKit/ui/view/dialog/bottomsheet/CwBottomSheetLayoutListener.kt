/*
 * Reacts to layout passes of the fragment's container by comparing its height with the value the
 * fragment stored on the previous pass. Every nonzero change is reported to the activity when it
 * is an OverlayMediaController, and the stored height is refreshed on each pass made while the
 * fragment is at least STARTED. Larger jumps that pass the checks below start a combined
 * animation: the design sheet slides from the old offset back to zero, and the background view
 * moves the same distance to a resting offset derived from the screen and sheet heights.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.base.action.interfaces.OverlayMediaController
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimationHelper
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.commonWidgetizedUiKit.R
import com.calvizo.devicedetails.DeviceDetails

class CwBottomSheetLayoutListener(
    private val fragment: CwBottomSheetFragment<*>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes before STARTED or after stop are ignored, and containerHeight is not updated
        // for them.
        if (!fragment.isFragmentAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        val height = fragment.binding.fragmentContainer.height
        // containerHeight holds the height seen on the previous pass; e.g. 800 then 1000 gives diff
        // 200.
        val diff = height - fragment.containerHeight
        // A diff of 0 becomes null, so the activity is told only about real height changes.
        val change = diff.takeIf { it != 0 }
        val activity = fragment.activity as? OverlayMediaController
        if (change != null && activity != null) {
            activity.updateVerticalPosition(change)
        }
        // The height is stored before the early returns below, so passes that are not animated
        // still move the baseline for the next diff.
        fragment.containerHeight = height

        // Expected container height at the default state: e.g. a default of 1200, an outer icon of
        // 100, no outer background and a spacing of 24 gives 1200 - 100 - 0 - 24 = 1076.
        val stateHeight = fragment.heightConfig.default() -
                fragment.getOuterIconHeight() - fragment.getOuterBgHeight() -
                (if (fragment.data.config.outerBgConfig != null) 0 else
                    fragment.resources.getDimension(R.dimen.sushi_spacing_extra).toInt())

        // Only height jumps of more than 100px are animated
        if (diff.toFloat() in -100f..100f || diff == fragment.binding.fragmentContainer.height) {
            // diff equals the current height only when the stored height was 0, and that case is
            // not animated either.
            return
        }

        // A change exactly equal to the sticky footer's height is skipped, as is a container
        // already at stateHeight.
        if (fragment.stickyFooterContainer?.height == diff ||
            stateHeight == fragment.binding.fragmentContainer.height) {
            return
        }

        // e.g. a screen of 2000, a sheet of 900, an icon of 100, no outer background, a corner
        // radius of 16 and a spacing of 24 gives 2000 - (900 - 100 - 0 - 16 - 24) = 1240.
        val tempHeight = DeviceDetails.getScreenHeight() - (
                (fragment.bottomSheetDialog?.designSheet?.height ?: 0) -
                        fragment.getOuterIconHeight() - fragment.getOuterBgHeight() - fragment.data.config.cornerRadius() -
                        (if (fragment.data.config.outerBgConfig != null) 0 else
                            fragment.resources.getDimension(
                                R.dimen.sushi_spacing_extra).toInt())
                ).toFloat()

        // The sheet starts diff pixels down (e.g. 200 for a 200px growth) and animates back to 0.
        val animatorKeyboard = fragment.bottomSheetDialog?.designSheet?.let {
            ViewAnimations.animateTranslationY(it, diff.toFloat(), 0f)
        }

        // The background may have been left INVISIBLE by the dialog callback's onSlide, so it is
        // shown before it moves.
        fragment.bottomSheetDialog?.backgroundView?.visibility = View.VISIBLE

        // The background moves from tempHeight + diff to tempHeight, e.g. from 1440 to 1240,
        // matching the sheet's 200px travel.
        val animatorBackground = fragment.bottomSheetDialog?.backgroundView?.let {
            ViewAnimations.animateTranslationY(
                it,
                tempHeight + diff,
                tempHeight
            )
        }

        // Either animator may be null when bottomSheetDialog is null; only the ones made are
        // played together.
        val animatorList = listOfNotNull(animatorKeyboard, animatorBackground)
        ViewAnimationHelper.playTogether(animatorList).start()
    }
}
