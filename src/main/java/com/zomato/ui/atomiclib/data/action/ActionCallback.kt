package com.zomato.ui.atomiclib.data.action

/**
 * Passed along with a click action to the handler; a screen implements it to be told about the
 * action it fired.
 */
interface ActionCallback
