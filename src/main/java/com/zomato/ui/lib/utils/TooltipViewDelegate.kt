/*
 * Passes tooltip view events on to the callback of its TooltipDisplay, dismissing the display
 * first for action clicks and when the tooltip is shown.
 */
package com.zomato.ui.lib.utils

import com.zomato.android.zcommons.tooltip.TooltipInteractionDelegate
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingSource

class TooltipViewDelegate(val owner: TooltipDisplay) : ZTooltipView.TooltipInteraction {
    /**
     * Captured once with !!, so the constructor throws NullPointerException when the owner has no
     * callback.
     */
    val callback: TooltipInteractionDelegate = owner.callback!!

    override fun onClose() = callback.onClose()

    override fun isInteractive() = callback.isInteractive()

    override fun onAction(data: ActionItemData) = callback.onAction(data)

    override fun onTooltipChanged(tooltip: TooltipDisplay) = callback.onTooltipChanged(tooltip)

    /**
     * Reads owner.callback at call time rather than the captured callback.
     */
    override fun onActionClicked(data: ActionItemData, trackingSource: TrackingSource) {
        owner.dismissTooltip()
        owner.callback?.onActionClicked(data, trackingSource)
    }

    override fun onTooltipShown() {
        owner.dismissTooltip()
        owner.callback?.onTooltipShown()
    }
}
