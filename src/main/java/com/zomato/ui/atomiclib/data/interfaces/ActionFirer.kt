package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Runs a snippet's action (for example a click action), with the tracking data to send for it
 * when the caller has any.
 */
interface ActionFirer {
    fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?)
}
