package com.zomato.ui.atomiclib.data.interfaces

/**
 * The stepper and impression callbacks that item snippets with a metadata stepper share. Snippets
 * pass their current data, which may not be bound yet, so every callback takes a nullable item.
 */
interface BaseInteraction {

    fun onMaxQuantityAdded(item: ActionDataProvider?)
    fun onMetadataInterfaceStepperTapped(item: ActionDataProvider?)
    /**
     * Only the increment callback returns a Boolean; the other stepper callbacks return nothing.
     */
    fun onMetadataInterfaceStepperIncrementClicked(item: ActionDataProvider?): Boolean
    fun onMetadataInterfaceStepperDecrementClicked(item: ActionDataProvider?)
    fun onMetdataInterfaceItemViewed(item: ActionDataProvider?)
}
