/*
 * Creates holders for ZV2ImageTextSnippetDataType16 items and applies toggle changes in place.
 * When pooling is on, it first reuses views held in SnippetInstanceRegistry. The registry's count
 * is a shared cursor: each pooled view handed out advances it, and once it reaches the number of
 * stored snippets, later holders get new views. Every view, whatever its source, is sized by width
 * ratio and given the renderer's interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.SnippetInstanceRegistry
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16

class ImageTextViewRendererV2Type16(
    val interaction: ZV2ImageTextSnippetType16.Interaction? = null,
    viewType: Int = 1,
    private val usePool: Boolean? = false
) : SnippetRenderer<ZV2ImageTextSnippetDataType16>(ZV2ImageTextSnippetDataType16::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV2ImageTextSnippetDataType16> {
        val view =
            if (usePool == true) {
                // For example, with three stored snippets and count at 3, the pool is treated as
                // used up and a new view is built without reading the registry.
                val isFullyCreated = SnippetInstanceRegistry.count >= SnippetInstanceRegistry.snippets.size

                (
                    if (!isFullyCreated) {
                        val view = try {
                            getListItemOrNull(SnippetInstanceRegistry.count, SnippetInstanceRegistry.snippets)
                        } catch ( e: ArrayIndexOutOfBoundsException) {
                            UiLibBridge.callback?.logException(e)
                            null
                        }
                        // The cursor moves only when a view came back, so an empty slot leaves
                        // count unchanged and the next holder reads the same index again.
                        if (view != null) SnippetInstanceRegistry.count++
                        view
                    } else {
                        null
                    }
                ) ?: ZV2ImageTextSnippetType16(parent.context)
            } else {
                ZV2ImageTextSnippetType16(parent.context)
            }
        // Sizing and the interaction are applied after the choice, so pooled and new views are set
        // up the same way. Any interaction a pooled view already had is replaced.
        ViewLayoutUtils.applyWidthRatio(view, R.dimen.items_per_screen_image_text_v2_type_16, columnSpan)
        view.interaction = interaction

        return DataViewHolder(view)
    }

    override fun bindPayloads(data: ZV2ImageTextSnippetDataType16, holder: DataViewHolder<ZV2ImageTextSnippetDataType16>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is TogglePayload -> {
                    val curView = holder?.itemView as? ZV2ImageTextSnippetType16
                    if (curView != null) {
                        // The toggle's selected flag in the bound data is updated before the
                        // button and lottie view, so the data matches the shown state. A missing
                        // toggle type is passed on as an empty string.
                        curView.data?.rightToggleButton?.isSelected = payload.state
                        val toggleType = (curView.data?.rightToggleButton?.toggleType) ?: ""
                        ToggleButtonHelper.updateToggleState(curView.rightAction, payload.state, toggleType,
                            resCardData = curView.data , lottieView = curView.lottieAnimationView)
                    }
                }
                else -> {
                }
            }
        }
    }
}
