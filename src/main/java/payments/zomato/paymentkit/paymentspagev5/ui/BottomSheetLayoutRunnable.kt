/*
 * Caps the payment list height and expands the enclosing bottom sheet. Type 0 reposts a type 1
 * runnable 100 ms later. Type 1 shrinks the list only when the sheet's root view has reached the
 * max height, then always forces the sheet to stay expanded.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

// type 0 schedules the layout pass after a delay, any other type performs it
class BottomSheetLayoutRunnable(val sheet: PaymentOptionsBottomSheet, val type: Int) : Runnable {

    override fun run() {
        sheet.run {
            when (type) {
                0 -> view?.postDelayed(BottomSheetLayoutRunnable(this, 1), 100L)
                else -> view?.let { nnView ->
                    val currentHeight = nnView.height
                    val maxHeight = (ViewUtils2.getScreenHeight() * MAX_HEIGHT_RATIO).toInt()
                    // Example: maxHeight is 1600, a visible button container is 200, the title is
                    // 100, the subtitle is 60, and the cross container is hidden. If the list's
                    // total height exceeds its measured height by 32, the list is set to
                    // 1600-200-0-100-60-32 = 1208. Hidden views count as 0, and below maxHeight
                    // the list keeps its height.
                    if (currentHeight >= maxHeight) {
                        val crossButtonContainerHeight = crossButtonContainer.takeIf { it?.visibility == View.VISIBLE }?.let { ViewUtils2.getTotalHeight(it) } ?: 0
                        val buttonHeight = bottomViewContainer.takeIf { it?.visibility == View.VISIBLE }?.let { ViewUtils2.getTotalHeight(it) } ?: 0
                        val titleHeight = title.takeIf { it?.visibility == View.VISIBLE }?.let { ViewUtils2.getTotalHeight(it) } ?: 0
                        val subtitleHeight = subtitle.takeIf { it?.visibility == View.VISIBLE }?.let { ViewUtils2.getTotalHeight(it) } ?: 0
                        val recyclerViewPadding = recyclerView?.let { ViewUtils2.getTotalHeight(it) } ?: 0
                        // This is the gap between the list's total and measured heights. It is
                        // kept outside the new list height so the whole sheet still fits
                        // maxHeight.
                        val recyclerViewHeight = recyclerViewPadding - (recyclerView?.measuredHeight ?: 0)
                        val recyclerViewHeightToSet = maxHeight - buttonHeight - crossButtonContainerHeight - titleHeight - subtitleHeight - recyclerViewHeight
                        ViewUtils.setHeight(recyclerViewHeightToSet, recyclerView)
                    }
                    // The root view's parent must carry a BottomSheetBehavior, or
                    // BottomSheetBehavior.from throws.
                    val bottomSheetView = nnView.getParent() as View
                    val behavior = BottomSheetBehavior.from(bottomSheetView)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, hiding the sheet goes straight from expanded,
                    // bypassing the collapsed state.
                    behavior.skipCollapsed = true
                }
            }
        }
    }
}
