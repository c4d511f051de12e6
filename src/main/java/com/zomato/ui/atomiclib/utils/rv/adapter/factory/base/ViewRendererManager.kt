package com.zomato.ui.atomiclib.utils.rv.adapter.factory.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * Base Class of ViewRenderer Manager.
 * To Manage / hold all ViewRenderers
 */
internal abstract class ViewRendererManager <ITEM : UniversalRvData>(val callback: ItemCallback<ITEM>) {

    /**
     * Maps a data class to a view type id; each implementation chooses how ids are derived.
     */
    abstract fun getViewType(clazz: Class<out ITEM>) : Int

    /**
     * Must return a renderer for any id that getViewType produced, falling back when it cannot.
     */
    abstract fun getRenderer(viewType: Int) : BaseRenderer<ITEM, RecyclerView.ViewHolder>

    /**
     * Each data type may be registered at most once.
     */
    abstract fun registerRenderer(renderer: BaseRenderer<ITEM, RecyclerView.ViewHolder>)

    /**
     * The view type of an item: the one registered for its class.
     */
    fun getViewType(item: ITEM): Int = getViewType(item.javaClass)

    /**
     * The renderer that draws an item, or the fallback when its class has none.
     */
    fun getRendererFrom(item: ITEM): BaseRenderer<ITEM, RecyclerView.ViewHolder> = getRenderer(getViewType(item))
}
