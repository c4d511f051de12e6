/*
 * Renderer that creates InteractiveSnippetType7View holders and handles partial-update payloads.
 * Full binding goes through the base SnippetRenderer. bindPayloads then sends each
 * InteractiveSnippetAction to the view: it moves the slider selection, or it forwards a click
 * action with the view's current copied data to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class InteractiveSnippetDataType7VR(
    val interaction: InteractiveSnippetType7View.Interaction? = null,
    listeningCount: Int = 1,
) : SnippetRenderer<InteractiveSnippetDataType7>(InteractiveSnippetDataType7::class.java, listeningCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InteractiveSnippetDataType7> {
        val view = InteractiveSnippetType7View(
            ctx = parent.context,
            interaction = interaction
        )
        // The view serves as both the item view and the binder, since it implements DataBindable.
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: InteractiveSnippetDataType7,
        holder: DataViewHolder<InteractiveSnippetDataType7>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are skipped when the holder is null or its item view is another type.
        val view = (holder as? DataViewHolder<*>)?.itemView as? InteractiveSnippetType7View ?: return
        // Payloads that are not InteractiveSnippetAction values are ignored.
        payloads.forEach {
            when (it) {
                is InteractiveSnippetAction.SliderPoint -> view.selectSliderPoint(position = it.index)
                is InteractiveSnippetAction.Click -> view.interaction?.onInteractiveType7TriggerClickAction(
                    clickAction = it.clickAction,
                    snippetData = view.data
                )
                else -> Unit
            }
        }
    }
}
