/*
 * Wraps a tooltip interaction and forwards every callback to it unchanged. For onTooltipChanged
 * and onActionClicked, it first reads the container's id. It references TooltipHolder only when
 * that id is non-null, then forwards the call.
 */
package com.zomato.android.zcommons.tooltip

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.utils.TooltipDisplay
import com.zomato.ui.lib.utils.ZTooltipView

/**
 * Keeps the tooltip's container alongside the wrapped interaction so its id can be read inside the
 * callbacks.
 */
class TooltipInteractionDelegate(
    private val interaction: ZTooltipView.TooltipInteraction,
    private val container: ZTooltipDataContainer
) : ZTooltipView.TooltipInteraction {

    override fun onClose() {
        interaction.onClose()
    }

    override fun isInteractive(): Boolean {
        return interaction.isInteractive()
    }

    override fun onAction(data: ActionItemData) {
        interaction.onAction(data)
    }

    override fun onTooltipChanged(display: TooltipDisplay) {
        container.id?.let {
            TooltipHolder
        }
        interaction.onTooltipChanged(display)
    }

    override fun onActionClicked(data: ActionItemData, source: TrackingSource) {
        container.id?.let {
            TooltipHolder
        }
        interaction.onActionClicked(data, source)
    }

    override fun onTooltipShown() {
        interaction.onTooltipShown()
    }
}
