/*
 * Renders V4ImageTextSnippetType9Data rows and applies stepper count changes without a full
 * rebind. createViewHolder builds a ZV4ImageTextSnippetType9 with the optional interaction and
 * wraps it in a SimpleViewHolder. bindPayloads first lets the base class handle the payloads, then
 * copies each StepperPayload's count into both the view and its data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SimpleViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.ZV4ImageTextSnippetType9

class V4ImageTextSnippetType9VR(
    val interaction : ZV4ImageTextSnippetType9.Interaction? = null,
    animationType : Int = 1
) : SnippetRenderer<V4ImageTextSnippetType9Data> (V4ImageTextSnippetType9Data::class.java, animationType){

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V4ImageTextSnippetType9Data> {
        val view = ZV4ImageTextSnippetType9(parent.context, interactionListener = interaction)
        return SimpleViewHolder(view, view)
    }

    override fun bindPayloads(item: V4ImageTextSnippetType9Data, holder: DataViewHolder<V4ImageTextSnippetType9Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)

        // Every payload is walked, so if one batch holds several StepperPayloads the last count
        // wins; other payload types are skipped here.
        payloads.forEach { payload ->

            if (payload is StepperPayload) {

                (holder?.itemView as? ZV4ImageTextSnippetType9)?.apply {

                    // Both the visible stepper and data.rightContainer.stepper are set so the view
                    // and its bound data hold the same count. If itemView is not this view type,
                    // nothing changes.
                    stepper?.count = payload.count
                    data?.rightContainer?.stepper?.count = payload.count
                }
            }
        }
    }
}
