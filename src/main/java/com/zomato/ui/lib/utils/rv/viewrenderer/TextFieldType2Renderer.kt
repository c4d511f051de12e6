/*
 * Does the same job as TextFieldRenderer for TextFieldType2Snippet. Each view gets the shared
 * FormFieldInteraction and the optional InputFilter, takes the parent's full width with its
 * content's height, and has its text updated by TextFieldType2Data payloads.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.InputFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldType2Snippet

class TextFieldType2Renderer(
    private val formFieldInteraction: FormFieldInteraction,
    private val inputFilter: InputFilter? = null,
    spanCount: Int = 1
) : SnippetRenderer<TextFieldType2Data>(TextFieldType2Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldType2Data> {
        val context = parent.context
        val snippetView = TextFieldType2Snippet(
            context = context,
            interaction = formFieldInteraction,
            inputFilter = inputFilter
        )
        // Set explicitly because a view built in code starts with no layout params. Width matches
        // the parent, and height wraps the content.
        snippetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(snippetView, snippetView)
    }

    override fun bindPayloads(data: TextFieldType2Data, holder: DataViewHolder<TextFieldType2Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        payloads.forEach {
            // Each matching payload is passed to updateText, in list order, after the base
            // handling. Other payload types, a null holder or a view of another type are skipped.
            if (it is TextFieldType2Data) {
                (holder?.itemView as? TextFieldType2Snippet)?.updateText(it)
            }
        }
    }
}
