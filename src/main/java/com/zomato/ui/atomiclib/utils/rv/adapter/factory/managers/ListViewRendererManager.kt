/*
 * Maps item classes to view types by registration order. registeredTypes and renderers are
 * appended together, so a class's index in one list is its renderer's index in the other. Unknown
 * classes are reported and get Integer.MIN_VALUE, which getRenderer turns into the callback's
 * fallback renderer. Registering the same data type twice throws.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.factory.managers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ItemCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewRendererManager
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.init.UiInitHolder
import java.lang.reflect.Type

/**
 * Using the index of the registered Data Item class as view type to maintain ViewRenderers
 */
internal class ListViewRendererManager<ITEM : UniversalRvData>(val itemCallback: ItemCallback<ITEM>)
    : ViewRendererManager<ITEM>(itemCallback) {

    val renderers = ArrayList<BaseRenderer<ITEM, RecyclerView.ViewHolder>>()

    val registeredTypes = ArrayList<Type>()

    override fun getViewType(clazz: Class<out ITEM>): Int {

        // Example: after registering A and then B, A yields view type 0 and B yields 1.
        val index = registeredTypes.indexOf(clazz)

        if (index == -1) {
            val exp = RuntimeException("ViewRenderer not registered for this type: ${clazz.name}")
            UiInitHolder.reportScreenError(exp)
            return Integer.MIN_VALUE
        }

        return index
    }

    override fun getRenderer(viewType: Int): BaseRenderer<ITEM, RecyclerView.ViewHolder> {
        return when {
            // Only the sentinel is caught. Any other viewType outside the list's range makes
            // ArrayList throw IndexOutOfBoundsException.
            viewType == Integer.MIN_VALUE -> {
                val message = "No View Rendered for this View Type: $viewType"
                UiInitHolder.provider?.reportMessage(message)
                val exp = RuntimeException(message)
                UiInitHolder.reportScreenError(exp)
                itemCallback.getProvider()
            }
            else -> renderers[viewType]
        }
    }

    override fun registerRenderer(renderer: BaseRenderer<ITEM, RecyclerView.ViewHolder>) {
        val dataType = renderer.dataType

        if (registeredTypes.contains(dataType)) {
            throw RuntimeException("ViewRenderer already registered for this type: ${renderer.dataType}")
        }

        // Both lists must grow in step, or the indices would point at the wrong renderer.
        registeredTypes.add(dataType)
        renderers.add(renderer)
    }
}
