package com.zomato.ui.atomiclib.data.interfaces

/**
 * Partial-update payload telling a snippet to go back to its default state; it carries no data.
 */
object RefreshPayload
