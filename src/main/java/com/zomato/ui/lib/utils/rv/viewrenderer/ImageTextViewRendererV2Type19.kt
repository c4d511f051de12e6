/*
 * Creates holders for V2ImageTextSnippetDataType19 items and applies line-count changes in place.
 * When pooling is on, it first takes prepared views from Type19Registry. The registry's count is a
 * shared cursor that advances for each pooled view. Once the cursor reaches the number of stored
 * snippets, or a slot is empty, a new view is constructed, sized, given a minimum height and
 * inflated. Every view then gets the renderer's interaction and is wrapped in an
 * ImageTextSnippetAttachListener holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.LineCountChangePayload
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextSnippetType19Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.Type19Registry
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextSnippetAttachListener

class ImageTextViewRendererV2Type19(
    val interaction: ImageTextSnippetType19Interaction? = null,
    viewType: Int = 1,
    private val usePool: Boolean? = false
) : SnippetRenderer<V2ImageTextSnippetDataType19>(V2ImageTextSnippetDataType19::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType19> {
        val view =
            if (usePool == true) {
                // For example, with two stored snippets and count at 2, the pool is used up and
                // the registry is not read.
                val isFullyCreated = Type19Registry.count >= Type19Registry.snippets.size

                (
                    if (!isFullyCreated) {
                        val view = try {
                            getListItemOrNull(Type19Registry.count, Type19Registry.snippets)
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            UiLibBridge.callback?.logException(e)
                            null
                        }
                        // count advances only when a view came back, so an empty slot is read
                        // again by the next holder.
                        if (view != null) Type19Registry.count++
                        view
                    } else {
                        null
                    }
                ) ?: run {
                    val view = ZV2ImageTextSnippetType19(parent.context, interactionListener = interaction)
                    ViewLayoutUtils.applyWidthRatio(
                        view,
                        R.dimen.items_per_screen_image_text_v2_type_19,
                        columnSpan
                    )
                    view.minimumHeight = ViewUtils.getDimensionPixelOffset(R.dimen.size_70, view.context)
                    view.inflate2 { DefaultValueProvider(3)() }
                    view
                }
            } else {
                val view = ZV2ImageTextSnippetType19(parent.context, interactionListener = interaction)
                ViewLayoutUtils.applyWidthRatio(
                    view,
                    R.dimen.items_per_screen_image_text_v2_type_19,
                    columnSpan
                )
                view.minimumHeight = ViewUtils.getDimensionPixelOffset(R.dimen.size_70, view.context)
                view.inflate2 { DefaultValueProvider(3)() }
                view
            }
        // The interaction is set on every view after the choice, so pooled views also receive this
        // renderer's interaction.
        view.setInteraction(interaction)
        return ImageTextSnippetAttachListener(view, 1)
    }

    override fun bindPayloads(data: V2ImageTextSnippetDataType19, holder: DataViewHolder<V2ImageTextSnippetDataType19>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        // Each LineCountChangePayload updates the title and subtitle independently, and each part
        // changes only when its view exists. The new minimum is written to snippetData as well as
        // to the TextView, so both hold the same value.
        payloads.forEach { payload ->
            when (payload) {
                is LineCountChangePayload -> {
                    ((holder?.itemView) as? ZV2ImageTextSnippetType19)?.let { view ->
                        view.title?.let { title ->
                            view.snippetData?.titleMinLines = payload.titleMinLines
                            title.minLines = payload.titleMinLines
                        }
                        view.subtitle?.let { subtitle ->
                            view.snippetData?.subtitleMinLines = payload.subtitleMinLines
                            subtitle.minLines = payload.subtitleMinLines
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}
