/*
 * Adapts ZBaseViewPager for the type 6 snippet: no per-view customization, and createAdapter hands
 * its list to ViewPagerType6Adapter to build the pages.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZBaseViewPager(ctx, attrs, defStyleAttr) {
    override fun customizeView(view: View) {
    }

    override fun createAdapter(data: List<*>): BaseViewPagerAdapter = ViewPagerType6Adapter(data)
}
