package com.zomato.ui.atomiclib.data.interfaces

/**
 * Partial-update payload telling a snippet to put its default button back and redraw it; it
 * carries no data.
 */
object ButtonUpdatePayload
