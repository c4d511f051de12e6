/*
 * Declares what the aerobar stack's host provides: showing, hiding, expanding and collapsing
 * cards, height and padding, tooltips and impression tracking.
 */
package com.zomato.android.zcommons.aerobar

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

interface AeroBarCallbacks : AeroBarContainer {
    fun setVisibleNow(show: Boolean)

    fun onRemoved()

    fun setAction(action: AeroBarContainer)

    fun reset()

    fun getAeroBarHeight(): Int

    fun setPadding(left: Int, right: Int)

    fun showTooltip(text: String?, view: View?, tooltipType: ZTooltipDataContainer?)
    val itemCount: Int

    /**
     * Widened from val in AeroBarContainer to var, so callers such as AeroBarAnimatorListener can
     * write the expanded state.
     */
    abstract override var isExpanded: Boolean

    // Stack expansion methods
    abstract fun expand()

    abstract fun collapse()

    val collapseState: Boolean?
    fun show()
    fun hide()

    fun onScrollEnd()

    /**
     * Shows or hides the container for the stack; animateDuration defaults to null when not given.
     */
    fun update(
        show: Boolean,
        animate: Boolean,
        animated: Boolean,
        animateDuration: Long? = null,
        isMultiCart: Boolean
    )

    fun setShouldTrackImpression(track: Boolean)

    fun onRightTooltipShown()

    fun isTooltipVisible(): Boolean
}
