/*
 * Creates ZV2ImageTextSnippetType3 views for V2ImageTextSnippetDataType3 items and refreshes their
 * right toggle button in place when partial-update payloads arrive. createViewHolder sizes each
 * view once from a per-screen dimen and the span. bindPayloads runs the base handling first, then
 * applies any ResCardDataInterface payload to the toggle without a full rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.ImageTextV2Type3Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.ZV2ImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

class V2ImageTextType3ViewRenderer(
    val interaction: ImageTextV2Type3Listener,
    private var snippetWidthSpan: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType3>(V2ImageTextSnippetDataType3::class.java,snippetWidthSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType3> {
        val view = ZV2ImageTextSnippetType3(context = parent.context, interaction = interaction).apply {
            this.applyWidthRatio(
                R.dimen.items_per_screen_image_text_v2_type_3,
                snippetWidthSpan
            )
        }
        return DataViewHolder(view, view)
    }

    /**
     * holder may be null. In that case the itemView type check below fails and only the base
     * handling runs.
     */
    override fun bindPayloads(
        item: V2ImageTextSnippetDataType3,
        holder: DataViewHolder<V2ImageTextSnippetDataType3>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are applied in list order, so if two toggle payloads arrive, the later one
        // decides the final state. Other payload types are skipped here.
        payloads.forEach {
            when (it) {
                is ResCardDataInterface -> {
                    val foreignHolder = holder?.itemView
                    if (foreignHolder is ZV2ImageTextSnippetType3) {
                        // A payload without rightToggleButton resets the button to unselected with
                        // an empty type, rather than leaving it unchanged.
                        val isSelected = it.rightToggleButton?.isSelected ?: false
                        val toggleType = it.rightToggleButton?.toggleType ?: ""
                        ToggleButtonHelper.updateToggleState(
                            button = foreignHolder.rightAction,
                            isSelected = isSelected,
                            type = toggleType
                        )
                    }
                }
            }
        }
    }
}
