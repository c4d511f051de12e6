/*
 * Reports a switcher's new position with its unique id, on top of firing actions.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.data.interfaces.ActionFirer

interface SwitcherPositionListener : ActionFirer {
    fun updateCurrentSwitcherPosition(updatedPosition: Int, uniqueId: String)
}
