/*
 * Registers the type 13 snippet with the recycler rendering layer: the renderer is keyed on
 * ZV3ImageTextSnippetDataType13 and creates one ZV3ImageTextSnippetType13 view per holder, wiring
 * in the shared click interaction and the optional lifecycle observer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV3ImageTextSnippetDataType13Renderer(
    private val interaction: ZV3ImageTextSnippetType13Interaction,
    private val lifecycleObserver: ZLifecycleObserver? = null
) :
    SnippetRenderer<ZV3ImageTextSnippetDataType13>(
        clazz = ZV3ImageTextSnippetDataType13::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType13> {
        val view = ZV3ImageTextSnippetType13(
            context = parent.context,
            interaction = interaction,
            lifecycleObserver = lifecycleObserver
        )
        // The same view object is passed as both holder arguments, so it fills both roles.
        return DataViewHolder(view, view)
    }

}
