/*
 * Supplies ZInfoRailType7 views for InfoRailType7Data items, each created with the renderer's
 * optional interaction. spanSize defaults to 1 and there is no partial-payload handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Interaction
import com.zomato.ui.lib.organisms.snippets.inforail.type7.ZInfoRailType7

class InfoRailSnippetType7VR
@JvmOverloads
constructor(
    val interaction: InfoRailType7Interaction? = null,
    spanSize: Int = 1
) : SnippetRenderer<InfoRailType7Data>(InfoRailType7Data::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType7Data> {
        // The same view fills both DataViewHolder arguments, and a null interaction is handed
        // through as is.
        val infoRail7 = ZInfoRailType7(context = parent.context, interaction = interaction)
        return DataViewHolder(infoRail7, infoRail7)
    }
}
