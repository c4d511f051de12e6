/*
 * Builds and updates list rows that show a ZV3ImageTextSnippetType45 view for
 * ZV3ImageTextSnippetDataType45 items. createViewHolder makes a full-width view wired to the
 * optional interaction listener. bindPayloads applies partial updates to an already bound row:
 * stepper changes go to the view's stepperHelper, and toggle changes animate the top-right Lottie.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.interfaces.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class V3ImageTextViewRendererType45(
    private val snippetConfig: ZV3ImageTextSnippetType45.InteractionListener? = null,
    baseColumnSpan: Int = 1
) : SnippetRenderer<ZV3ImageTextSnippetDataType45>(
    ZV3ImageTextSnippetDataType45::class.java,
    baseColumnSpan
) {

    override fun bindPayloads(
        item: ZV3ImageTextSnippetDataType45,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType45>?,
        payloads: MutableList<Any>
    ) {
        // The base payload handling runs first, then each payload in the list is applied in order.
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is StepperPayload -> {
                    (holder?.itemView as? ZV3ImageTextSnippetType45)?.stepperHelper?.handlePayload(it)
                }

                is ToggleStatePayload -> {
                    // A toggle payload whose shouldAnimate is false or null is skipped entirely,
                    // so neither the animation nor the stored selection changes.
                    if (it.shouldAnimate == true) {
                        (holder?.itemView as? ZV3ImageTextSnippetType45)?.also { snippetView ->
                            val snippetData = snippetView.snippetData
                            if (snippetData != null) {
                                ToggleButtonHelper.toggleAnimationState(
                                    snippetData, snippetView.topRightLottie, it.isSelected
                                )
                                // Writing the new state back into the view's data keeps the data
                                // in line with what the animation now shows.
                                snippetData.rightToggleButton?.isSelected = it.isSelected
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }


    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType45> {
        // The listener may be null when the renderer was built without one.
        val snippetView =  ZV3ImageTextSnippetType45(parent.context, interaction = snippetConfig)
        snippetView.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ImageTextViewHolder(snippetView, snippetView)
    }
}
