/*
 * Callback that reports a clicked action item along with its enabled flag.
 */
package com.zomato.ui.atomiclib.utils.recycler

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemClickListener {
    fun onActionItemClicked(actionItemData: ActionItemData, isEnabled: Boolean)
}
