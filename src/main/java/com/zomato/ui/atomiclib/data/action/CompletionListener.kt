package com.zomato.ui.atomiclib.data.action

/**
 * Listener attached to an API action, to be told when the call it fires has completed.
 */
interface CompletionListener
