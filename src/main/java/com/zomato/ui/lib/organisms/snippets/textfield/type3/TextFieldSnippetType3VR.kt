/*
 * Registers TextFieldSnippetType3Data with the renderer base class under the given provider type,
 * and builds its views.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renderer for TextFieldSnippetType3Data. The listener parameter is passed to the created
 * view.
 */
public class TextFieldSnippetType3VR constructor(
    private val interactionListener: InteractionListener? = null,
    providerType: Int = 1
) : SnippetRenderer<TextFieldSnippetType3Data>(TextFieldSnippetType3Data::class.java, providerType) {

    /**
     * Builds a ZTextFieldSnippetType3 from the parent's context and wraps it in a DataViewHolder,
     * passing the same view as both arguments.
     */
    public override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextFieldSnippetType3Data> =
        ZTextFieldSnippetType3(parent.context, interactionListener = interactionListener).let {
            DataViewHolder(it, it)
        }
}
