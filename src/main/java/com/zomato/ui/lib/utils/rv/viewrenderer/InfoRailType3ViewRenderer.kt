/*
 * Creates InfoRailType3View views for InfoRailType3RendererData items, passing in the optional
 * interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3RendererData
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View

/**
 * No spanSize is taken here, so the span comes from whatever the SnippetRenderer constructor uses
 * by default.
 */
class InfoRailType3ViewRenderer
@JvmOverloads
constructor(
    val interaction: InfoRailType3View.InfoRailType3Interaction? = null
) : SnippetRenderer<InfoRailType3RendererData>(InfoRailType3RendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType3RendererData> {
        // The view is used as both DataViewHolder arguments, and a null interaction is passed
        // through unchanged.
        val view = InfoRailType3View(
            context = parent.context,
            interaction = interaction
        )
        return DataViewHolder(view, view)
    }
}
