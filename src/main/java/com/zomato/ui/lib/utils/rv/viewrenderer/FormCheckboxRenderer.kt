/*
 * Creates the views for CheckBoxModel items: each call to createViewHolder builds a new
 * CheckboxSnippet that shares the renderer's single form interaction. The grid span is only
 * forwarded to the superclass.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxSnippet

class FormCheckboxRenderer(
    private val interaction: FormFieldInteraction,
    gridSpan: Int = 1,
) : SnippetRenderer<CheckBoxModel>(CheckBoxModel::class.java, gridSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CheckBoxModel> {
        val context = parent.context
        val snippet = CheckboxSnippet(context, formFieldInteraction = interaction).apply {
            // Sets full parent width and content height using FlexboxLayoutManager params, so the
            // snippet already holds that params type when it is laid out.
            layoutParams = FlexboxLayoutManager.LayoutParams(FlexboxLayoutManager.LayoutParams.MATCH_PARENT, FlexboxLayoutManager.LayoutParams.WRAP_CONTENT)
        }
        return DataViewHolder(snippet, snippet)
    }

}
