/*
 * Renders separator rows described by SnippetConfigSeparatorType, creating one
 * GenericSeparatorView per holder with no extra binding logic.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.snippets.GenericSeparatorView

class GenericSeparatorVR : SnippetRenderer<SnippetConfigSeparatorType>(SnippetConfigSeparatorType::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetConfigSeparatorType> {
        // The same view instance is given as both DataViewHolder arguments.
        val view = GenericSeparatorView(parent.context)
        return DataViewHolder(view, view)
    }
}
