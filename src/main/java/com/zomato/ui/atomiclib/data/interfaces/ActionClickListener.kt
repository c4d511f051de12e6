package com.zomato.ui.atomiclib.data.interfaces

/**
 * The name under which empty-state views take the click listener of their buttons; it is one
 * type with [ViewClickListener].
 */
typealias ActionClickListener = ViewClickListener
