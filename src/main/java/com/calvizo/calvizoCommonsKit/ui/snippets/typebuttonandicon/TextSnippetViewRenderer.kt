/*
 * Plugs TextSnippetTypeButtonAndIcon into the RecyclerView snippet renderer for
 * TextSnippetDataTypeButtonAndIcon. Every view it creates receives the listener given to the
 * renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TextSnippetViewRenderer(private val listener: TextSnippetTypeButtonAndIcon.Listener?, layoutId: Int = 1) :
    SnippetRenderer<TextSnippetDataTypeButtonAndIcon>(TextSnippetDataTypeButtonAndIcon::class.java, layoutId) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TextSnippetDataTypeButtonAndIcon> {
        val v = TextSnippetTypeButtonAndIcon(parent.context, listener = listener)
        // The view fills both arguments because it is the item view and also implements
        // DataBindable for this data type.
        return DataViewHolder(v, v)
    }

}
