/*
 * Creates TextFieldSnippet form fields that share one FormFieldInteraction and an optional
 * InputFilter, lays each one out at full width, and refreshes the edit text when a TextFieldData
 * payload arrives after the base payload handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.InputFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippet

class TextFieldRenderer(
    private val formFieldInteraction: FormFieldInteraction,
    private val inputFilter: InputFilter? = null,
    spanCount: Int = 1
) : SnippetRenderer<TextFieldData>(TextFieldData::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldData> {
        val context = parent.context
        val snippetView = TextFieldSnippet(
            context = context,
            interaction = formFieldInteraction,
            inputFilter = inputFilter
        )
        // A view built in code has no layout params until they are set, so this fixes it to the
        // parent's full width and its content's height.
        snippetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(snippetView, snippetView)
    }

    override fun bindPayloads(data: TextFieldData, holder: DataViewHolder<TextFieldData>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        payloads.forEach {
            // Payloads of other types are ignored, and nothing happens if the holder is null or
            // its view is not a TextFieldSnippet.
            if (it is TextFieldData) {
                (holder?.itemView as? TextFieldSnippet)?.updateEditText(data)
            }
        }
    }
}
