/*
 * Builds ZV2ImageTextSnippetType39 cells for V2ImageTextSnippetDataType39 items. It also handles a
 * partial-update payload that flips the item's toggle button without a full rebind.
 * createViewHolder makes the view with the optional interaction and sizes it. bindPayloads lets
 * the base class run first, then changes the data's toggle state in place and rebinds only the
 * vote button from it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ZV2ImageTextSnippetType39

class ImageTextViewRendererV2Type39(
    private val interaction: ImageTextInteraction? = null,
    viewType: Int = 1
) : SnippetRenderer<V2ImageTextSnippetDataType39>(V2ImageTextSnippetDataType39::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2ImageTextSnippetDataType39> {
        val snippetView = ZV2ImageTextSnippetType39(parent.context, interaction = interaction).apply {
            // Sizing passes the v2 type 31 items-per-screen dimen and this renderer's columnSpan
            // to ViewLayoutUtils.applyWidthRatio.
            ViewLayoutUtils.applyWidthRatio(this, R.dimen.items_per_screen_image_text_v2_type_31, columnSpan)
        }
        return DataViewHolder(snippetView, snippetView)
    }

    /**
     * These are the payload markers this renderer recognises in bindPayloads; any other payload
     * object falls through the when untouched.
     */
    sealed class ToggleUpdatePayload {
        class ToggleSelectedPayload(val shouldToggle: Boolean) : ToggleUpdatePayload()
    }

    override fun bindPayloads(data: V2ImageTextSnippetDataType39, holder: DataViewHolder<V2ImageTextSnippetDataType39>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)

        for (payload in payloads) {
            when (payload) {
                is ToggleUpdatePayload.ToggleSelectedPayload -> {
                    if (payload.shouldToggle) {
                        data.toggleButtonData?.let {
                            // Only an enabled toggle flips, so selected false becomes true and
                            // true becomes false, while a disabled one keeps its state. Two toggle
                            // payloads in one list flip it twice and cancel out.
                            if (!it.isSelected && it.isEnabled) {
                                it.isSelected = true
                            } else if (it.isSelected && it.isEnabled) {
                                it.isSelected = false
                            }
                        }
                        // The data object was changed in place, so the button is rebound from it.
                        // A null holder or a missing vote button yields null, which is still
                        // passed on.
                        val snippetToUpdate = holder?.itemView
                                ?.findViewById<ZButton>(R.id.voteButton)
                        ToggleButtonHelper.bindToggleButton(snippetToUpdate, data.toggleButtonData)
                    }
                }
            }

        }
    }
}
