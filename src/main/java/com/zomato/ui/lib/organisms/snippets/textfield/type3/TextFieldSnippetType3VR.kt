package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renderer for TextFieldSnippetType3Data. The listener parameter is accepted but never passed to
 * the view.
 */
public class TextFieldSnippetType3VR constructor(
    interactionListener: InteractionListener? = null,
    providerType: Int = 1
) : SnippetRenderer<TextFieldSnippetType3Data>(TextFieldSnippetType3Data::class.java, providerType) {

    public override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldSnippetType3Data> =
        ZTextFieldSnippetType3(parent.context, interactionListener = null).let {
            DataViewHolder(it, it)
        }
}
