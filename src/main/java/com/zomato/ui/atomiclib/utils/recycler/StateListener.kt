/*
 * Listener that receives a changed boolean state.
 */
package com.zomato.ui.atomiclib.utils.recycler

interface StateListener {
    fun onStateChanged(state: Boolean)
}
