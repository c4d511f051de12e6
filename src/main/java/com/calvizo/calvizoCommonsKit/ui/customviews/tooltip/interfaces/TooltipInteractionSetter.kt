/*
 * Hands a tooltip view the TooltipPopup it reports row interactions to.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.interfaces

import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipPopup

interface TooltipInteractionSetter {
    fun setInteraction(interaction: TooltipPopup)
}
