/*
 * Supplies ChipContainerView as the view for ChipContainerData items, and passes the renderer list
 * it was given on to each created view so the chip container can render its nested items.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * Renderer for the Chip container.
 */
class ChipContainerRenderer(
    private val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : BaseContainerSnippet<ChipContainerData, ChipContainerView>(ChipContainerData::class.java) {

    /**
     * Each call builds a new ChipContainerView that shares the same renderer list instance.
     */
    override fun createView(parent: ViewGroup): ChipContainerView {
        return ChipContainerView(parent.context, rendererList = list)
    }
}
