/*
 * Supplies the page views for a type 5 view pager: the base adapter holds the item list, and this
 * subclass only chooses which item view to build.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPagerItemView

class ViewPagerSnippetType5Adapter(items: List<BaseViewPagerItemData?>) :
    BaseViewPagerAdapter(items) {

    override fun createItemView(context: Context): ZBaseViewPagerItemView<*> {
        return ZViewPagerType5Item(context)
    }
}
