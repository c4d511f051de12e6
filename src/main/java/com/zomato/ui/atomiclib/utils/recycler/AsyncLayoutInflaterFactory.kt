package com.zomato.ui.atomiclib.utils.recycler

/**
 * The layout-inflater factory that a host hands to async cells ([AsyncCell]) for inflating off the
 * main thread; a cell makes this default one when the host gives none.
 */
open class AsyncLayoutInflaterFactory
