/*
 * Holder for tab snippet type 8 data that adds nothing to WindowAwareViewHolder, passing the view,
 * its DataBindable and the ViewRenderer straight to it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data

class ZTabSnippetType8ViewHolder(
    view: View,
    dataBindable: DataBindable<TabSnippetType8Data>,
    viewRenderer: ViewRenderer,
) : WindowAwareViewHolder<TabSnippetType8Data>(view, dataBindable, viewRenderer)
