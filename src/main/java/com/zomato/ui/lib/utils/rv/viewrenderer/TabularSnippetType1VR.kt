/*
 * Creates a TabularSnippetType1 view for ZTabularSnippetType1Data items without any listener, and
 * leaves binding and payloads to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.ZTabularSnippetType1Data

class TabularSnippetType1VR: SnippetRenderer<ZTabularSnippetType1Data>(ZTabularSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTabularSnippetType1Data> {
        // A new view is built each time a holder is requested.
        return DataViewHolder(TabularSnippetType1(parent.context))
    }
}
