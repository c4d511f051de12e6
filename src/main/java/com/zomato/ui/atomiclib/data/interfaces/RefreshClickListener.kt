package com.zomato.ui.atomiclib.data.interfaces

/**
 * The name under which empty-state data holds the click listener of its refresh buttons; it is
 * one type with [ViewClickListener].
 */
typealias RefreshClickListener = ViewClickListener
