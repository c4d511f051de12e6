/*
 * Adapts a list of type-3 page data to the shared view pager adapter. It supplies a
 * ZViewPagerType3Item for every page.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerAdapter
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPagerItemView

class ViewPagerSnippetType3Adapter(items: List<ViewPagerSnippetType3ItemData>,
                                   val interaction: ZViewPagerSnippetType3.ViewPagerSnippetType3Interaction?)
    : BaseViewPagerAdapter(items) {

    override fun createItemView(context: Context): ZBaseViewPagerItemView<*> {
        // Each page view gets the same interaction handler, which may be null.
        return ZViewPagerType3Item(context, interaction = interaction)
    }

}
