/*
 * Responds to tab taps in the customisation fragment by scrolling its list to the tapped section
 * and sending a tap tracking event. The scroll, unselect and tooltip callbacks are empty, so those
 * events have no effect here.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

class GiftCardTabListener(private val fragment: GiftCardCustomisationFragment) :
    TabSnippetListener {

    override fun onTabLayoutScrolled(direction: Int) {

    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        selectAdapterPosition: Int?
    ) {
        // The section index is that of the first HorizontalSnapRvData in the adapter. The scroll
        // is posted to the list's queue so it runs after the current UI-thread work, and nothing
        // is posted when there are no items, no tapped item or no recycler view.
        val itemAtIndex = fragment.adapter?.items?.indexOfFirst { it is HorizontalSnapRvData }
        itemAtIndex?.let { itemAtIndex ->
            item?.let { tabItem ->
                fragment.recyclerView?.post { fragment.scrollToSection(itemAtIndex, tabItem) }
            }
        }
        // Tracking runs for every non-null tapped item, whether or not a scroll was scheduled.
        item?.let {
            AtomicLibInit.createTrackingProvider()?.trackEvent(
                it,
                "tap"
            )
        }
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?
    ) {

    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {

    }
}
