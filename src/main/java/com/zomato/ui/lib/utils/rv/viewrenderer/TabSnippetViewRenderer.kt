/*
 * Renders BaseTabSnippet items, registered under TabSnippetType5Data, inside a full-width
 * BaseTabSnippetView. At creation the view gets the tab listener, the optional ViewPager and the
 * setListenerAfterSetData flag. On a DefaultListener payload, the first child of that view has its
 * tab items updated from the new item when that child is a ZTabSnippetType5, so the whole snippet
 * is not rebuilt.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetScrollPayload
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

class TabSnippetViewRenderer(
    private val tabListener: TabSnippetListener? = null,
    private val viewPager: ViewPager? = null,
    private val setListenerAfterSetData: Boolean = false,
) : SnippetRenderer<BaseTabSnippet>(TabSnippetType5Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<BaseTabSnippet> {
        val baseTabSnippetView = BaseTabSnippetView(parent.context).apply {
            // The constructor flag is copied onto the view before the listener is assigned.
            this.setListenerAfterSetData = this@TabSnippetViewRenderer.setListenerAfterSetData
            listener = tabListener
            setupWithViewPager(viewPager)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The same view fills both holder arguments.
        return DataViewHolder(baseTabSnippetView, baseTabSnippetView)
    }

    override fun bindPayloads(
        item: BaseTabSnippet,
        holder: DataViewHolder<BaseTabSnippet>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        for (payload in payloads) {
            when (payload) {
                is BaseTabSnippetScrollPayload -> {
                    val tabView = holder?.itemView as? BaseTabSnippetView
                    if (tabView != null && tabView.childCount > 0) {
                        tabView.getChildAt(0).apply {
                            when (this) {
                                is ZTabSnippetType5 -> {
                                }
                            }
                        }
                    }
                }
                is BaseTabSnippetView.DefaultListener -> {
                    // Only the first child is checked; if the holder view has no children, or that
                    // child is another type, the payload changes nothing.
                    holder?.itemView.let { tabView ->
                        (tabView as? BaseTabSnippetView)?.getChildAt(0)?.let { tabChildView ->
                            (tabChildView as? ZTabSnippetType5)?.run {
                                // An item that is not TabSnippetType5Data is passed on as null.
                                updateTabItems(item as? TabSnippetType5Data)
                            }
                        }
                    }
                }
            }
        }
    }

}
