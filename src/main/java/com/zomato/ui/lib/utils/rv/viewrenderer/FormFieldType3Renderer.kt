/*
 * Creates the row view for FormFieldDataType3 items. It builds a FormFieldType3View with the
 * renderer's interaction, sizes it to fill the parent's width and wrap its content height, and
 * wraps it in a DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.formfieldtype3.FormFieldType3View

class FormFieldType3Renderer(
    private val interaction: FormFieldType3View.Interaction
) : SnippetRenderer<FormFieldDataType3>(FormFieldDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<FormFieldDataType3> {
        // Every created view gets the one interaction given to the renderer, so all rows share
        // that instance, and the same view object is passed as both DataViewHolder arguments.
        return FormFieldType3View(parent.context, interaction = interaction).let {
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            DataViewHolder(it, it)
        }
    }
}
