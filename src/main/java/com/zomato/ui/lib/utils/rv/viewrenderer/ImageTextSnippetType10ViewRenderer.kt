/*
 * Creates type 10 image-text snippet views whose width is scaled by a per-screen dimension and the
 * column span, and attaches the nullable restaurant interaction to each one. On partial rebinds
 * the base handling runs first. After that, only ResCardDataInterface payloads are used, to
 * refresh the right action toggle without a full bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class ImageTextSnippetType10ViewRenderer
    (
    val interaction: RestaurantInteraction?,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType10>(ImageTextSnippetDataType10::class.java, columnSpan) {

    // The same snippet instance is passed as both the item view and the second DataViewHolder
    // argument.
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType10> {
        val view = ZImageTextSnippetType10(parent.context)
        ViewLayoutUtils.applyWidthRatio(
            view,
            R.dimen.items_per_screen_image_text_type_10,
            columnSpan
        )
        view.setInteraction(interaction)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        data: ImageTextSnippetDataType10,
        holder: DataViewHolder<ImageTextSnippetDataType10>?,
        payloads: MutableList<Any>
    ) {
        val view = holder?.itemView
        super.bindPayloads(data, holder, payloads)

        // Other payload types are ignored. If several ResCardDataInterface payloads arrive, each
        // one is applied in order, so the last one decides the toggle state.
        for (payload in payloads) {
            if (payload is ResCardDataInterface) {
                (view as? ZImageTextSnippetType10)?.let {
                    // With no rightToggleButton, the toggle gets selected = false and the
                    // empty-string type.
                    ToggleButtonHelper.updateToggleState(
                        it.helper.views.rightAction,
                        payload.rightToggleButton?.isSelected == true,
                        payload.rightToggleButton?.toggleType ?: ""
                    )
                }
            }
        }
    }
}
