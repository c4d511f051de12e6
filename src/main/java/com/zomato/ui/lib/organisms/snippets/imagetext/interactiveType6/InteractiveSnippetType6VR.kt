/*
 * Recycler renderer that builds an InteractiveSnippetType6View for each holder and hands it the
 * renderer's interaction listener. On a payload rebind it calls the superclass first. It then
 * calls toggle() on the existing view when the first payload is ChangeData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class InteractiveSnippetType6VR(
    val viewListener: InteractiveSnippetType6View.InteractionListener? = null,
    dimensionLimit: Int = 1
) : SnippetRenderer<InteractiveSnippetDataType6>(
    InteractiveSnippetDataType6::class.java, dimensionLimit
) {

    /**
     * ChangeData has no fields, so only its type is checked.
     */
    sealed class InteractiveSnippetType6Payload {
        class ChangeData : InteractiveSnippetType6Payload()
    }

    override fun bindPayloads(item: InteractiveSnippetDataType6, holder: DataViewHolder<InteractiveSnippetDataType6>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // Only the first payload is inspected. An empty list or any other type leaves the view as
        // the superclass bind left it.
        when (getListItemOrNull(0, payloads)) {
            is InteractiveSnippetType6Payload.ChangeData -> (holder?.itemView as? InteractiveSnippetType6View)?.toggle()
            else -> {}
        }
    }

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<InteractiveSnippetDataType6> {
        val snippet = InteractiveSnippetType6View(
            parent.context,
            interaction = viewListener
        )
        // The view fills the parent's width and wraps its height, so its height follows its own
        // content.
        snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return DataViewHolder(snippet, snippet)
    }
}
