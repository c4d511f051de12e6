package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCardType18TabView

/**
 * Forwards tab clicks from the tab view to the card.
 */
class TabDataListener(val card: ZV2ResCardType18) : ZV2ResCardType18TabView.TabClickListener {

    /**
     * The tab view calls this on a tab click, and the chosen tab is passed straight to the card's
     * selectTab with no filtering.
     */
    override fun onTabClicked(tabData: ZV2ResCard18TabData) {
        ZV2ResCardType18.selectTab(card, tabData)
    }
}
