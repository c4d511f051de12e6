/*
 * Creates plain ZSectionHeaderType3 views for SectionHeaderType3 rows, with no listener or payload
 * handling; animationType, which defaults to 1, is only forwarded to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType3

class ZSectionHeaderType3ViewRenderer(animationType: Int = 1) :
    SnippetRenderer<SectionHeaderType3>(SectionHeaderType3::class.java, animationType) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SectionHeaderType3> {
        val view = ZSectionHeaderType3(parent.context)
        return DataViewHolder(view, view)
    }
}
