package com.zomato.ui.atomiclib.data.interfaces

/**
 * Partial-update payload telling a snippet that its item quantity changed; the snippet shows the
 * quantity its current data holds, so the payload carries none.
 */
object QuantityPayload
