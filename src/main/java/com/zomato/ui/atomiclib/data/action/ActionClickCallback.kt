package com.zomato.ui.atomiclib.data.action

/**
 * The name the click-action handlers give [ActionCallback]: the callback handed along with a click
 * action so the one who fired it can follow it.
 */
typealias ActionClickCallback = ActionCallback
