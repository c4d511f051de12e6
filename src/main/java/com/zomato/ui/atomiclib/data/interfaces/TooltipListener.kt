package com.zomato.ui.atomiclib.data.interfaces

/**
 * Listener handed to a tooltip through its configuration, for the screen that shows the
 * tooltip to hear about it.
 */
interface TooltipListener
