/*
 * Callback for a custom button on a cart order item stepper, given its tracking source and
 * optional actions.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingSource

interface CartOrderItemActionListener {
    fun onStepperCustomButtonClick(trackingSource: TrackingSource?,
                               clickActionList : List<ActionItemData>?)
}
