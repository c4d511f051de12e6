package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * Pager data built on the client from a [ViewPagerSnippetType6MiddleContainer]: its items paired
 * two per page, and whether the pager scrolls by itself.
 */
class ViewPagerSnippetType6CombinedMiddleContainer(
    override val items: MutableList<ViewPagerSnippetType6CombinedItemData>? = ArrayList()
) : BaseViewPagerSnippetData()
