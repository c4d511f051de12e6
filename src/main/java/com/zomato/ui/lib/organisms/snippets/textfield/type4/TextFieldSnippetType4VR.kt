/*
 * Builds the list row for TextFieldSnippetType4Data items. Each holder gets a new
 * ZTextFieldSnippetType4, which serves as both the holder's view and the binder that receives the
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextFieldSnippetType4VR(
    padding: Int = 1
) : SnippetRenderer<TextFieldSnippetType4Data>(TextFieldSnippetType4Data::class.java, padding) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldSnippetType4Data> {
        val view = ZTextFieldSnippetType4(parent.context)
        return DataViewHolder(view, view)
    }
}
