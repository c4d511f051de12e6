/*
 * Contract for wiring a tab layout to a pager with a starting tab, and for updating one tab's
 * snippet data.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers

import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2.TabSnippetType2Data
import com.google.android.material.tabs.TabLayout

interface TabSnippetHandler {
    fun setupTabLayoutWithViewPager(tabLayout: TabLayout, categories: List<ITabItemData>?, selectedTabPosition: Int)

    fun updateTabSnippet(position: Int, data: TabSnippetType2Data)
}
