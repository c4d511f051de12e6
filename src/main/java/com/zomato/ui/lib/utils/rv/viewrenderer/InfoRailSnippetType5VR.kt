/*
 * Supplies ZInfoRailType5 views for InfoRailType5Data items, passing the renderer's optional
 * interaction to each view when it is created.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Interaction
import com.zomato.ui.lib.organisms.snippets.inforail.type5.ZInfoRailType5

class InfoRailSnippetType5VR @JvmOverloads constructor(
    val interaction: InfoRailType5Interaction? = null,
    spanSize: Int = 1
) : SnippetRenderer<InfoRailType5Data>(InfoRailType5Data::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType5Data> {
        // No layout params or payload handling are added here, and the same view is used as both
        // DataViewHolder arguments.
        val infoRailType5 = ZInfoRailType5(
            context = parent.context,
            interaction = interaction
        )

        return DataViewHolder(infoRailType5, infoRailType5)
    }
}
