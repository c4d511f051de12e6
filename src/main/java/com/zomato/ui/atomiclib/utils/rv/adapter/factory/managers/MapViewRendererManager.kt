/*
 * Uses the hashCode of an item class's name as its view type, keyed into an insertion-ordered map
 * of renderers. Unregistered classes are reported and get Integer.MIN_VALUE. getRenderer falls
 * back to the callback's renderer for any key missing from the map, not only that sentinel.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.factory.managers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ItemCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewRendererManager
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.init.UiInitHolder

/**
 * Using map with Data Item class name hash code as key to maintain ViewRenderers
 */
internal class MapViewRendererManager<ITEM : UniversalRvData>(val itemCallback: ItemCallback<ITEM>)
    : ViewRendererManager<ITEM>(itemCallback) {

    val renderersByHash = LinkedHashMap<Int, BaseRenderer<ITEM, RecyclerView.ViewHolder>>()

    override fun getViewType(clazz: Class<out ITEM>): Int {
        val hash = clazz.name.hashCode()
        if (!renderersByHash.containsKey(hash)) {
            val exp = RuntimeException("ViewRenderer not registered for this type: ${clazz.name}")
            UiInitHolder.reportScreenError(exp)
            return Integer.MIN_VALUE
        }
        // Unlike in the list manager, view types here are arbitrary ints and may be negative, not
        // small consecutive indices.
        return hash
    }

    override fun getRenderer(viewType: Int): BaseRenderer<ITEM, RecyclerView.ViewHolder> {
        val viewRenderer = renderersByHash[viewType]

        // Reports the miss both as a message and as a screen error before returning the fallback.
        return viewRenderer ?: run {
            val message = "No View Rendered for this View Type: $viewType"
            UiInitHolder.provider?.reportMessage(message)
            val exp = RuntimeException(message)
            UiInitHolder.reportScreenError(exp)
            return@run itemCallback.getProvider()
        }
    }

    override fun registerRenderer(renderer: BaseRenderer<ITEM, RecyclerView.ViewHolder>) {
        val clazzHash = renderer.dataType.name.hashCode()
        // Two distinct class names with equal hash codes share one key, so the second registration
        // throws as a duplicate.
        if (renderersByHash.containsKey(clazzHash)) {
            throw RuntimeException("ViewRenderer already registered for this type: ${renderer.dataType}");
        }

        renderersByHash[clazzHash] = renderer;
    }
}
