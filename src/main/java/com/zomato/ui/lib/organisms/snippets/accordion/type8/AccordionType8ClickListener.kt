/*
 * Handles taps on one accordion type 8 snippet, where buttonIndex picks what was tapped: 0 the
 * title, 1 the bottom button, 2 the right button, any other value the expand/collapse control.
 * Each branch reads snippetData from the view and reports the tap to the view's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge

class AccordionType8ClickListener(
    val snippetView: AccordionSnippetType8View,
    val buttonIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // When UiLibBridge.delegate is set, the three button branches track before they call
        // interaction. The title branch tracks the whole snippetData, not a button.
        when (buttonIndex) {
            0 -> {
                UiLibBridge.delegate?.let {
                    val action = snippetView.snippetData
                    AnalyticsTrackingProvider().trackWithDataProvider(action)
                }
                snippetView.interaction?.onAccordion8TitleButtonClicked(
                    snippetView.snippetData?.clickAction)
            }
            2 -> {
                UiLibBridge.delegate?.let {
                    val action = snippetView.snippetData?.rightButton
                    AnalyticsTrackingProvider().trackWithDataProvider(action)
                }
                snippetView.interaction?.onAccordion8RightButtonClicked(
                    snippetView.snippetData?.rightButton?.clickAction)
            }
            1 -> {
                UiLibBridge.delegate?.let {
                    val action = snippetView.snippetData?.bottomButton
                    AnalyticsTrackingProvider().trackWithDataProvider(action)
                }
                snippetView.interaction?.onAccordion8BottomButtonClicked(
                    snippetView.snippetData?.bottomButton?.clickAction)
            }
            else -> {
                // A null flag counts as false, so null becomes true. If expandCollapseConfig is
                // null, nothing is set and the callback gets null.
                snippetView.snippetData?.expandCollapseConfig?.isExpanded =
                    !(snippetView.snippetData?.expandCollapseConfig?.isExpanded ?: false)
                snippetView.interaction?.onAccordion8ExpandCollapseButtonClicked(
                    snippetView.snippetData?.expandCollapseConfig?.isExpanded)
                // The views refresh after the flag flips, so they read the new state.
                snippetView.updateCollapsedItems()
                snippetView.updateExpandButton()
            }
        }
    }
}
