package com.zomato.ui.atomiclib.data.interfaces

/**
 * Partial-update payload giving a stepper its new upper limit.
 */
data class MaxCountPayload(val maxCount: Int)
