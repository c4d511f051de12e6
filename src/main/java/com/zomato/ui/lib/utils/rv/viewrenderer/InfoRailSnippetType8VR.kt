/*
 * Builds full-width ZInfoRailType8 views for InfoRailType8Data items and handles a toggle-state
 * payload, so the button state can change without a full rebind. bindPayloads runs the superclass
 * handling first, then forwards each ButtonState2.ToggleState flag to the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.button.ButtonState2
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.ZInfoRailType8

class InfoRailSnippetType8VR @JvmOverloads constructor(
    val interaction: ZInfoRailType8.InfoRailType8Interaction? = null,
    spanSize: Int = 1
) : SnippetRenderer<InfoRailType8Data>(InfoRailType8Data::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType8Data> {
        val infoRail8 = ZInfoRailType8(
            ctx = parent.context,
            interaction = interaction
        )
        // ConstraintLayout params give the view match-parent width and wrap-content height, set
        // once at creation.
        infoRail8.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

        return DataViewHolder(infoRail8, infoRail8)
    }

    override fun bindPayloads(
        data: InfoRailType8Data,
        holder: DataViewHolder<InfoRailType8Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // ToggleState payloads are applied in list order, so the last flag wins. Other payload
        // types are ignored here, and so is any holder that is null or whose itemView is not a
        // ZInfoRailType8.
        for (payload in payloads) {
            if (payload is ButtonState2.ToggleState) {
                val itemView = holder?.itemView
                val renderer: ZInfoRailType8? =
                    if (itemView is ZInfoRailType8) itemView else null
                renderer?.updateToggleState(payload.flag)
            }
        }
    }
}
