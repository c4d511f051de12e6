package com.zomato.ui.atomiclib.data.stepper

/**
 * Partial-update payload telling a snippet's stepper its new count.
 */
data class StepperPayload(val count: Int)
