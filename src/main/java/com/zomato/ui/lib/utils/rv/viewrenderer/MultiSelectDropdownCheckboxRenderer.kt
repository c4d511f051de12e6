/*
 * Supplies the list cell for ZMultiSelectDropdownCheckboxSnippetData. Each holder wraps a
 * ZMultiSelectDropdownCheckboxSnippet, and binding is inherited from SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZMultiSelectDropdownCheckboxSnippetData

class MultiSelectDropdownCheckboxRenderer(
    private val interaction: ZMultiSelectDropdownCheckboxSnippet.SelectionCallback?
) : SnippetRenderer<ZMultiSelectDropdownCheckboxSnippetData>(ZMultiSelectDropdownCheckboxSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZMultiSelectDropdownCheckboxSnippetData> {
        // The selection callback may be null and is passed straight through after the positional
        // null and 0 arguments; the same view is given as both arguments of DataViewHolder.
        val view = ZMultiSelectDropdownCheckboxSnippet(
            parent.context,
            null,
            0,
            interaction
        )
        return DataViewHolder(view, view)
    }
}
