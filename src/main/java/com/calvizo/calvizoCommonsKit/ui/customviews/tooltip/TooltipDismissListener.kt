/*
 * A single-method callback, usable as a lambda, that receives the dismissed tooltip's config,
 * which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData

fun interface TooltipDismissListener {
    fun onTooltipDismiss(config: ShowTooltipActionData.TooltipConfigData?)
}
