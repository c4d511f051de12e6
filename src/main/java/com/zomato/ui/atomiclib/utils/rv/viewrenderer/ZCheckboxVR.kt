package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippet
import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * The interactionListener argument is not used: every snippet is created with a null listener.
 */
class ZCheckboxVR(interactionListener: ZCheckboxSnippet.InteractionListener? = null): SnippetRenderer<ZCheckboxSnippetData>(ZCheckboxSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZCheckboxSnippetData> = DataViewHolder(ZCheckboxSnippet(parent.context, interaction = null))
}
