/*
 * Adapts GridContainerData into a GridContainerView inside a recycler list. Full binds go to the
 * base container snippet. Two partial-update payloads are handled here, so a selection change or a
 * background media change touches only that part of the view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateBgMediaActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateContainerSelectionState
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.calvizo.calvizoCommonsKit.utils.toImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * columnCount is passed unchanged to BaseContainerSnippet, along with the GridContainerData class
 * token, and defaults to 1.
 */
class GridContainerSnippet(
    private val interaction: GridContainerView.GridInteractionListener,
    private val renderers: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    columnCount: Int = 1
) : BaseContainerSnippet<GridContainerData, GridContainerView>(GridContainerData::class.java, columnCount) {
    override fun createView(parent: ViewGroup) = GridContainerView(
        context = parent.context,
        interaction = interaction,
        rendererList = renderers
    )

    override fun bindView(
        view: GridContainerView,
        item: GridContainerData,
        payload: Any
    ) {
        // A selection-state payload re-applies the background without reading item, a media
        // payload swaps the background image, and any other payload falls through to the base
        // bind.
        when (payload) {
            is UpdateContainerSelectionState -> view.applyBackground()
            is UpdateBgMediaActionData -> {
                val bgMedia = payload.media
                // When the payload carries no media, null is passed to setBgImage.
                view.setBgImage(bgMedia?.toImageData())
            }
            else -> super.bindView(view, item, payload)
        }
    }
}
