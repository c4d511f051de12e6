/*
 * Renders ZTextSnippetType7Data rows and applies stepper count changes in place instead of
 * rebinding. createViewHolder builds and sizes the view. bindPayloads first lets SnippetRenderer
 * handle the payloads, then writes each StepperPayload count into both the view's data and its
 * stepper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data

class TextSnippetType7VR(
    val snippetConfig: ZTextSnippetType7.TextSnippetType7Interaction? = null
) : SnippetRenderer<ZTextSnippetType7Data>(ZTextSnippetType7Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTextSnippetType7Data> {
        val layout = ZTextSnippetType7(parent.context, null, 0, snippetConfig)
        ViewLayoutUtils.setViewSize(layout, 1.0f, 1, pageSpacing = 0)
        return DataViewHolder(layout)
    }

    override fun bindPayloads(
        item: ZTextSnippetType7Data,
        holder: DataViewHolder<ZTextSnippetType7Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // A null holder or an itemView of another type ends the method after the base handling.
        val layout = holder?.itemView as? ZTextSnippetType7 ?: return

        // Payloads are applied in list order, so if there are two StepperPayloads the last count
        // stays; other payload types are ignored here.
        payloads.forEach { data ->
            if (data is StepperPayload) {
                // Updating the stored data as well keeps it matching what the stepper shows; a
                // null data or stepperData skips this step silently.
                layout.data?.stepperData?.count = data.count
                layout.stepper.run {
                    // Version 1 animates the count change itself, version 2 delegates to its versioned view
                    when (stepperVersion) {
                        1 -> {
                            count = data.count
                            animateCountChanges = true
                            refresh()
                        }

                        2 -> {
                            versionedView.count = data.count
                        }
                    }
                }
            }
        }
    }
}
