/*
 * Connects InfoRailType4View to a RecyclerView through SnippetRenderer. createViewHolder builds
 * each view with the shared interaction. bindPayloads handles partial updates by syncing only the
 * toggle button and the title for ResCardBorderProvider payloads, without calling setData again.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider

class InfoRailType4ViewRenderer(
    private val interaction: InfoRailType4View.InfoRailType4Interaction,
    useSpanCount: Int = 1
) : SnippetRenderer<InfoRailType4Data>(InfoRailType4Data::class.java, useSpanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InfoRailType4Data> {
        val view = InfoRailType4View(
            parent.context,
            interaction = interaction
        )
        view.layoutParams = FrameLayout.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // The same view is the item view and the DataBindable, so full binds go to its setData.
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: InfoRailType4Data,
        holder: DataViewHolder<InfoRailType4Data>?,
        payloads: MutableList<Any>
    ) {
        // The base payload handling runs first, then each ResCardBorderProvider payload is
        // applied.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            if (it is ResCardBorderProvider) {
                // A null toggle button skips only this payload; later payloads are still
                // processed.
                val toggleButton = it.getToggleButton(null) ?: return@forEach
                val type = holder?.itemView
                (type as? InfoRailType4View)?.let { view ->
                    ToggleButtonHelper.updateToggleState(
                        view.buttonView,
                        toggleButton.isSelected,
                        toggleButton.toggleType ?: ""
                    )
                }
                // The title depends on the toggle state, so refresh it after the toggle changes
                (type as? InfoRailType4View)?.updateTitle()
            }
        }
    }
}
