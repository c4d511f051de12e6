package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders a plain HeaderType4Data ("header_type_4") into a HeaderType4View, shown as its current
 * state; HeaderType4Snippet renders the selectable form.
 */
class HeaderType4VR(
    val interaction: HeaderType4View.HeaderType4Listener
) : SnippetRenderer<HeaderType4Data>(HeaderType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<HeaderType4Data> {
        val view = HeaderType4View(parent.context, clickListener = interaction)
        return DataViewHolder(view, object : DataBindable<HeaderType4Data> {
            override fun setData(t: HeaderType4Data?) = view.setCurrentState(t)
        })
    }
}
