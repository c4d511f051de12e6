/*
 * Creates TabSnippetType2 views wired to the optional listener and applies
 * ContainerSelectionUpdaterData payloads to them. With shouldScroll true, it moves the selection
 * by hand: it updates the item flags, rebinds both tabs, notifies the listener and scrolls the
 * strip. Otherwise it only hands the position to the tab layout.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType2

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ContainerSelectionUpdaterData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class TabSnippetType2VR(
    val interaction: TabSnippetType2.TabSnippetListener? = null,
) : BaseSnippetRenderer<TabSnippetType2Data, TabSnippetType2>(TabSnippetType2Data::class.java) {
    override fun createView(parent: ViewGroup): TabSnippetType2 {
        return TabSnippetType2(parent.context, tabListener = interaction)
    }

    /**
     * Payloads of other types, or with a null selectedPosition, leave the view as the base
     * renderer left it.
     */
    override fun bindPayload(
        view: TabSnippetType2,
        item: TabSnippetType2Data,
        payload: Any,
    ) {
        super.bindPayload(view, item, payload)
        (payload as? ContainerSelectionUpdaterData)?.let {
            val selectedPosition = it.selectedPosition
            val shouldScroll = it.shouldScroll
            if (selectedPosition != null) {
                // The old and new data items swap their isSelected flags before both custom views
                // are rebound, so each tab draws from its updated item.
                if (shouldScroll == true) {
                    val position = selectedPosition
                    view.snippetData?.itemList?.let { list -> getListItemOrNull(view.selectedIndex, list) }?.let {
                        it?.isSelected = false
                    }
                    view.snippetData?.itemList?.let { list -> getListItemOrNull(position, list) }?.let {
                        it?.isSelected = true
                    }
                    view.bindTabCustomView(view.binding.tabLayout.getTabAt(view.selectedIndex), view.selectedIndex, false)
                    view.bindTabCustomView(view.binding.tabLayout.getTabAt(position), position, true)
                    view.snippetData?.let {
                        // selectedIndex still holds the old position here, so the listener
                        // receives it as the previous index with source "UPDATER".
                        view.tabListener?.onTabSelected(position, view.selectedIndex, it, "UPDATER")
                    }
                    view.selectedIndex = position
                    // Scrolling the indicator without selecting the tab moves the strip without a
                    // second selection pass.
                    view.binding.tabLayout.setScrollPosition(position, 0f, false)
                } else {
                    // This branch leaves the item flags and custom views to the tab layout's own
                    // selection handling.
                    view.selectedIndex = selectedPosition
                    view.binding.tabLayout.selectTab(view.binding.tabLayout.getTabAt(selectedPosition))
                }
            }
        }
    }
}
