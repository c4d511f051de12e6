/*
 * Plugs the type 6 page view into the base pager adapter: the items go straight to the base class,
 * and createItemView builds a new ZViewPagerType6CombinedItem for the given context.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.content.Context

import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPagerItemView
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter

class ViewPagerType6Adapter(items: List<*>) : BaseViewPagerAdapter(items) {
    override fun createItemView(context: Context): ZBaseViewPagerItemView<*> {
        return ZViewPagerType6CombinedItem(context)
    }
}
