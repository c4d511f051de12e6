/*
 * Plugs BHorizontalContainerData into the recycler framework. It creates BHorizontalContainerView
 * instances wired to the shared renderer list, the event listener and the optional data provider.
 * A payload that is itself a BHorizontalContainerData refreshes only the existing view's items,
 * and every other payload goes to the base snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.ContainerDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * The in-projected renderer list accepts any list that can hold BaseRenderer of UniversalRvData
 * and ViewHolder, and it is handed to each created view.
 */
class HorizontalContainerSnippet(
    private val interaction: BHorizontalContainerView.OnHorizontalContainerEventListener,
    private val renderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    private val dataProvider: ContainerDataProvider<BHorizontalContainerData>? = null
) : BaseContainerSnippet<BHorizontalContainerData, BHorizontalContainerView>(BHorizontalContainerData::class.java) {

    /**
     * The view is built with the dataProvider passed to the constructor, if any.
     */
    override fun createView(parent: ViewGroup) =
        BHorizontalContainerView(parent.context,
            rendererList = renderers,
            listener = interaction,
            containerDataProvider = dataProvider)

    override fun bindView(
        view: BHorizontalContainerView,
        item: BHorizontalContainerData,
        payload: Any
    ) {
        // Only payload.items is applied on this path, and the other fields of the new data, as
        // well as item, are ignored.
        when (payload) {
            is BHorizontalContainerData -> view.setItems(payload.items)
            else -> super.bindView(view, item, payload)
        }
    }
}
