/*
 * Callback through which tooltip snippets pass a tapped action item to their host.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TooltipInteraction {
    fun onAction(item: ActionItemData?)
}
