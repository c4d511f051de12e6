/*
 * Renders CheckboxSnippetType8Data rows by building a ZCheckboxSnippetType8 view that reports
 * toggles to the listener given at construction, which may be null.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.ZCheckboxSnippetType8

class CheckboxSnippetType8Renderer (private val listener: ZCheckboxSnippetType8.CheckboxToggleListener?) :
    SnippetRenderer<CheckboxSnippetType8Data>(CheckboxSnippetType8Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckboxSnippetType8Data> {
        // Each created holder gets its own view instance, and every one of those views shares the
        // same listener.
        val view = ZCheckboxSnippetType8(context = parent.context, interaction = listener)
        return DataViewHolder<CheckboxSnippetType8Data>(view, view)
    }
}
