/*
 * A type-5 view pager that builds its page adapter from raw data and leaves the page views
 * unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager

class ZViewPagerSnippetType5 @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ZBaseViewPager(ctx, attributeSet, defStyleAttr) {

    /**
     * Items that are not BaseViewPagerItemData are silently dropped, so a list of two items and a
     * string yields a two-page adapter.
     */
    override fun createAdapter(data: List<*>): BaseViewPagerAdapter =
        ViewPagerSnippetType5Adapter(data.filterIsInstance<BaseViewPagerItemData>())

    override fun customizeView(view: View) {
        // no-op
    }
}
