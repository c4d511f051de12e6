/*
 * Callback invoked when an item renderer gets attached.
 */
package com.zomato.ui.atomiclib.utils.recycler

interface RendererCallback {
    fun onRendererAttached(renderer: ItemRenderer<*, *>)
}
