/*
 * Registers the auto-size edit text snippet for AutoSizeEditTextData items at the given priority.
 * Each new holder gets a fresh AutoSizeEditTextVH carrying this renderer's interaction provider,
 * and that view serves as both the holder's view and its data binder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class AutoSizeEditTextVR(
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null,
    priority: Int = 1
) : SnippetRenderer<AutoSizeEditTextData>(AutoSizeEditTextData::class.java, priority) {

    public override fun createViewHolder(parent: ViewGroup): DataViewHolder<AutoSizeEditTextData> {
        return AutoSizeEditTextVH(parent.context, interactionProvider = interactionProvider).let {
            DataViewHolder(it, it)
        }
    }
}
