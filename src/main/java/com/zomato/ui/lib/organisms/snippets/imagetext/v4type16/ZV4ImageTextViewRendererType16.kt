/*
 * Connects the type16 snippet to the RecyclerView snippet renderer. createViewHolder builds one
 * ZV4ImageTextSnippetType16 that serves as both the item view and the bindable, passing along the
 * shared listener. bindPayloads applies stepper updates without a full setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type16

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.StyledText
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZV4ImageTextViewRendererType16(
    val interaction: V4ImageTextType16Listener? = null,
    columnSpan: Int = 1
) : SnippetRenderer<V4ImageTextSnippetDataType16>(V4ImageTextSnippetDataType16::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup) : DataViewHolder<V4ImageTextSnippetDataType16> {
        val viewRenderer = ZV4ImageTextSnippetType16(parent.context, interaction = interaction)
        return DataViewHolder(viewRenderer, viewRenderer)
    }

    override fun bindPayloads(
        item: V4ImageTextSnippetDataType16,
        holder: DataViewHolder<V4ImageTextSnippetDataType16>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(
            item,
            holder,
            payloads)

        // A payload carries the updated stepper count and the caption shown below the stepper
        payloads.forEach {
            // Only StyledText payloads are handled here; any other payload is left to the
            // superclass call above.
            if (it is StyledText) {
                // The cast succeeds for holders from createViewHolder, since that method uses this
                // view type as itemView.
                val vr = holder?.itemView as? ZV4ImageTextSnippetType16
                if (vr != null) {
                    val payload = it
                    val json = payload.text
                    val mergedSpannable = payload.spannable

                    // With a null or empty spannable, the plain text is bound using
                    // rightSubtitle's styling. Otherwise the spannable is set directly and the
                    // view is forced visible.
                    if(mergedSpannable == null || mergedSpannable.isEmpty()) {
                        vr.rightTitleStepperView.bindTextData(
                            ZTextData.create(
                                21,
                                data = vr.snippetData?.rightSubtitle,
                                text = json,
                                maxLines = 2
                            )
                        )
                    } else {
                        vr.rightTitleStepperView.setText(mergedSpannable)
                        vr.rightTitleStepperView.visibility = View.VISIBLE
                    }

                    // The payload position becomes the stepper count and is written back into
                    // stepperData, the object passed to setData. For example, position 3 shows 3
                    // now and keeps count 3 if the same data is rebound.
                    vr.stepper.setCount(payload.position)
                    vr.snippetData?.stepperData?.count = payload.position
                }
            }
        }
    }


}
