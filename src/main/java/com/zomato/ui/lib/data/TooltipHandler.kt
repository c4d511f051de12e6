/*
 * Contract for showing a tooltip from action data near an optional view.
 */
package com.zomato.ui.lib.data

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

interface TooltipHandler {
    fun showTooltip(tooltipActionData: TooltipActionData, sizeOfTabs: Int, view: View?)
}
