/*
 * Renders TabSnippetType3Data inside a BaseTabSnippetView that is full width and as tall as its
 * content, and that gets the tab listener and the optional ViewPager at creation. No payload
 * handling is added here, so updates use the base SnippetRenderer behaviour.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data

class TabSnippetViewRendererType3(
    private val tabListener: TabSnippetListener? = null,
    private val viewPager: ViewPager? = null,
) : SnippetRenderer<TabSnippetType3Data>(TabSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TabSnippetType3Data> {
        val baseTabSnippetView = BaseTabSnippetView(parent.context).apply {
            listener = tabListener
            setupWithViewPager(viewPager)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The view is passed only once here, while TabSnippetViewRenderer passes it as both holder
        // arguments.
        return DataViewHolder<TabSnippetType3Data>(baseTabSnippetView)
    }

}
