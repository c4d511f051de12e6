package com.zomato.ui.atomiclib.data.interfaces

/**
 * Partial-update payload telling a stepper to show its item's current quantity again; the
 * quantity is read from the bound data, so the payload carries none.
 */
object CountPayload
