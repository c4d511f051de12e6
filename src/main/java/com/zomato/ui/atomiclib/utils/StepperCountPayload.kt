package com.zomato.ui.atomiclib.utils

/**
 * Partial-update payload for a stepper row: its new count and the price label to show (null when
 * the row shows no price).
 */
data class StepperCountPayload(val priceText: String?, val count: Int)
