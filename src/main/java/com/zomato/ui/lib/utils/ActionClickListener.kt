package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callback that receives the action data of a clicked item.
 */
interface ActionClickListener {

    /**
     * The action data may be null, so implementations must handle a missing action.
     */
    fun onActionClicked(actionData: ActionItemData?)
}
