package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks reporting changes to stepper items; the item lists are untyped, so receivers must know
 * the element type.
 */
interface StepperItemsListener {
    /**
     * used for passing the list of items which were newly added
     * @params newItemsAdded: list of added items
     */
    fun onItemsAdded(newItemsAdded: ArrayList<ActionItemData>)

    /**
     * used for passing the list of action items
     * @params actionItems: list of action items
     */
    fun onActionItemsChanged(actionItems: List<ActionItemData>)

    /**
     * used for passing the list of items which were removed
     * @params removedItems: list of removed items
     */
    fun onItemsRemoved(removedItems: ArrayList<ActionItemData>)
}
