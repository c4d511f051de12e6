package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder

/**
 * Registers the type 57 data class with the list adapter, so each item of that class gets a type
 * 57 snippet view; spanCount is the number of columns the grid lays the cards in.
 */
class V3ImageTextType57Renderer(
    val interaction: ZV3ImageTextSnippetType57Interaction? = null,
    spanCount: Int = 1,
) : GridRenderer<ZV3ImageTextSnippetDataType57>(ZV3ImageTextSnippetDataType57::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<ZV3ImageTextSnippetDataType57> {
        // The same snippet view is the item view, the data binder and the window-event listener,
        // so its pager hears when it comes on and goes off screen.
        val view = ZV3ImageTextSnippetType57(parent.context, interaction = interaction)
        return WindowAwareViewHolder(view, view, view)
    }
}
