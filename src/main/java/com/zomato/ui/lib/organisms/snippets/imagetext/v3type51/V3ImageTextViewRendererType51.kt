package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.view.ViewGroup
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.data.interfaces.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders ZV3ImageTextSnippetDataType51 items as ZV3ImageTextSnippetType51 cells; the interaction
 * is handed to every view it creates and column (1 by default) is the span passed to
 * SnippetRenderer. Stepper payloads update the cell's stepper without a full rebind.
 */
class V3ImageTextViewRendererType51(
    private val interaction: ZV3ImageTextSnippetType51.Interaction? = null,
    column: Int = 1
) : SnippetRenderer<ZV3ImageTextSnippetDataType51>(ZV3ImageTextSnippetDataType51::class.java, column) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZV3ImageTextSnippetDataType51> {
        return DataViewHolder(ZV3ImageTextSnippetType51(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            // The cell is inflated asynchronously, like the other AsyncCell snippets.
            inflate2 { DefaultValueProvider(3)() }
        })
    }

    override fun bindPayloads(
        item: ZV3ImageTextSnippetDataType51,
        holder: DataViewHolder<ZV3ImageTextSnippetDataType51>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            if (it is StepperPayload) {
                (holder?.itemView as? ZV3ImageTextSnippetType51)?.stepperHelper?.handlePayload(it)
            }
        }
    }
}
