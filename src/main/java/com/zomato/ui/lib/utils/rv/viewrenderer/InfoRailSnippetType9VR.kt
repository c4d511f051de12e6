/*
 * Builds ZInfoRailType9 views for InfoRailType9Data items with the optional interaction, matching
 * the parent's width and wrapping their content height. There is no payload override, so partial
 * updates get only the superclass behaviour.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type9.ZInfoRailType9

class InfoRailSnippetType9VR @JvmOverloads constructor(
    val interaction: ZInfoRailType9.Interaction? = null,
    spanSize: Int = 1
) : SnippetRenderer<InfoRailType9Data>(InfoRailType9Data::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType9Data> {
        val infoRail9 = ZInfoRailType9(
            ctx = parent.context,
            interaction = interaction
        )
        // Params are set once at creation, so every item of this type fills the list's width.
        infoRail9.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

        return DataViewHolder(infoRail9, infoRail9)
    }

}
