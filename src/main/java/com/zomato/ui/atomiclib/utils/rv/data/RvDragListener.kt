/*
 * Callback interface whose single method reports that a drag has started.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface RvDragListener {
    fun onRvDragStarted()
}
