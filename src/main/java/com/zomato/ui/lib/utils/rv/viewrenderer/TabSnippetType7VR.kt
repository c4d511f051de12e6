/*
 * Builds tab rows for TabSnippetType7Data much like the type 6 renderer. Here the container is
 * also aligned through ViewUtils and given horizontal centre gravity. bindPayloads refreshes the
 * ZTabSnippetType7 found as the container's first child by calling updateItems with the current
 * data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7

class TabSnippetType7VR(
    val listener: TabSnippetListener? = null,
    val pager: ViewPager? = null,
) : SnippetRenderer<TabSnippetType7Data>(TabSnippetType7Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetType7Data> {
        val view = BaseTabSnippetView(parent.context)
        view.listener = listener
        view.setupWithViewPager(pager)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewUtils.setViewAlignment(1, view)
        // Gravity is set after the alignment call; with a MATCH_PARENT width, the centring only
        // shows when the content is narrower than the row.
        view.gravity = Gravity.CENTER_HORIZONTAL
        return DataViewHolder<TabSnippetType7Data>(view)
    }

    override fun bindPayloads(
        data: TabSnippetType7Data,
        holder: DataViewHolder<TabSnippetType7Data>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // Each DefaultListener payload calls updateItems once. Other payloads, a null holder, or a
        // first child that is not a ZTabSnippetType7 leave the view as super.bindPayloads left it.
        payloads.forEach { payload ->
            if (payload is BaseTabSnippetView.DefaultListener) {
                ((holder?.itemView as? BaseTabSnippetView)?.getChildAt(0) as? ZTabSnippetType7)
                    ?.updateItems(data)
            }
        }
    }
}
