/*
 * Lets a host report maximum width and height and show text with an optional OffsetTooltipView for
 * an anchor view.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.interfaces

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip.OffsetTooltipView

interface TooltipItemListener {
    fun getMaxWidth(): Int
    fun getMaxHeight(): Int
    fun showTooltip(text: String, tooltipView: OffsetTooltipView?, anchorView: View)
}
