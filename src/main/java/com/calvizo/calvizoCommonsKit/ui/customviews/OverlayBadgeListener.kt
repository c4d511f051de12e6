/*
 * Callback that receives an overlay badge's actions, possibly null, on click.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface OverlayBadgeListener {
    fun onOverlayBadgeClicked(actions: List<ActionItemData>?)
}
