package com.zomato.ui.atomiclib.data.interfaces

interface BaseInteraction {

    fun onMaxQuantityAdded(item: ActionDataProvider)
    fun onMetadataInterfaceStepperTapped(item: ActionDataProvider)
    /**
     * Only the increment callback returns a Boolean; the other stepper callbacks return nothing.
     */
    fun onMetadataInterfaceStepperIncrementClicked(item: ActionDataProvider): Boolean
    fun onMetadataInterfaceStepperDecrementClicked(item: ActionDataProvider)
    fun onMetdataInterfaceItemViewed(item: ActionDataProvider)
}
