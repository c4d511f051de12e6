/*
 * Builds tab rows for TabSnippetType6Data. createViewHolder wraps a new BaseTabSnippetView wired
 * to the renderer's listener and pager. bindPayloads later refreshes the ZTabSnippetType6 expected
 * as that view's first child. Full binding is left to the base renderer, and this class adds only
 * the partial-update path.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6

class TabSnippetType6VR (
    val listener: TabSnippetListener? = null,
    val pager: ViewPager? = null,
): SnippetRenderer<TabSnippetType6Data>(TabSnippetType6Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetType6Data> {
        val view = BaseTabSnippetView(parent.context)
        view.listener = listener
        view.setupWithViewPager(pager)
        // The row takes full width with height from its content, since it is built in code and has
        // no layout params of its own.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder<TabSnippetType6Data>(view)
    }

    override fun bindPayloads(data: TabSnippetType6Data, holder: DataViewHolder<TabSnippetType6Data>?, payloads: MutableList<Any>) {
        super.bindPayloads(data, holder, payloads)
        // Only DefaultListener payloads trigger a refresh, and each of them does, so two such
        // payloads update the tabs twice. A null holder or a first child of another type makes
        // nothing happen.
        payloads.forEach { payload ->
            if (payload is BaseTabSnippetView.DefaultListener) {
                ((holder?.itemView as? BaseTabSnippetView)?.getChildAt(0) as? ZTabSnippetType6)
                    ?.updateTabsWithData(data)
            }
        }
    }
}
