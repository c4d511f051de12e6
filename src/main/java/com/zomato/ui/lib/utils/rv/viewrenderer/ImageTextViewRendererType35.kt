/*
 * Creates the type-35 image-text snippet and updates it in place from each
 * UpdateTimerAndVisibilityPayload. Each such payload replaces the title text, sets whether the
 * view is clickable and whether its data is inactive, and fades the view between full alpha and
 * 0.3 alpha. The snippet's ready flag records which alpha is showing, so updateAlpha runs only
 * when the state changes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ZImageTextSnippetType35

class ImageTextViewRendererType35(
    val interaction: ImageTextSnippetType35Interaction? = null,
    columnSpan: Int = 1
) : SnippetRenderer<ImageTextSnippetDataType35>(ImageTextSnippetDataType35::class.java, columnSpan) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageTextSnippetDataType35> {
        val view = ZImageTextSnippetType35(parent.context, interaction = interaction)
        applyWidthRatio(view, R.dimen.items_per_screen_image_text_type_35, columnSpan = columnSpan)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: ImageTextSnippetDataType35,
        holder: DataViewHolder<ImageTextSnippetDataType35>?,
        payloads: MutableList<Any>,
    ) {
        super.bindPayloads(item, holder, payloads)

        // A null holder or another view type ends the whole payload pass, not just one payload.
        val view = holder?.itemView as? ZImageTextSnippetType35 ?: return

        for (payload in payloads) {
            when(payload) {
                is UpdateTimerAndVisibilityPayload -> {
                    view.titleView.text = payload.text
                    // enabled is nullable. A null value keeps the view clickable and not inactive,
                    // and only false disables it.
                    view.isClickable = payload.enabled != false
                    view.snippetData?.isInactive = payload.enabled == false

                    if (payload.enabled == true && !view.ready) {
                        view.ready = true
                        ViewUtils2.updateAlpha(view, 1f, null)
                    } else if(payload.enabled != true && view.ready) {
                        view.ready = false
                        ViewUtils2.updateAlpha(view, 0.3f, null)
                    }
                }
            }
        }
    }
}
