/*
 * Handles taps on an expandable form snippet and picks the behaviour from the action id fixed at
 * construction. Action 0 flips the expanded flag on the snippet's data, binds that same data again
 * so the view redraws, and then tells the interaction listener. Any other id is treated as a
 * right-button tap: it tracks the button for the current state (expanded or collapsed) and
 * forwards that button's click action.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.view

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit

class ExpandableFormSnippetType1ClickListener(private val snippet: ExpandableFormSnippetType1, private val action: Int) : View.OnClickListener {
    private object ActionId {
        const val ANIMATE = 0
    }

    override fun onClick(v: View?) {
        when (action) {
            ActionId.ANIMATE -> {
                val itemData = snippet.data
                // Taps made while an expand/collapse animation runs are dropped; null data also
                // passes this check (null != true).
                if (itemData?.isExpandCollapseAnimationInProgress != true) {
                    // Null or false becomes true, and true becomes false.
                    itemData?.isExpanded = itemData?.isExpanded != true
                    // Binding the same object again is what makes the view show the flipped flag.
                    snippet.setData(data = snippet.data)
                    snippet.interactionListener?.onExpandableFormSnippetType1Clicked(snippet.data)
                }
            }

            else -> {
                val itemData = snippet.data
                // Null data or a null flag counts as collapsed.
                val isExpanded = itemData?.isExpanded == true
                if (isExpanded) {
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(itemData?.expandedData?.rightButtonData)
                    // Uses the snippet-level click action when the expanded right button has none.
                    snippet.interactionListener?.onExpandableFormSnippetType1RightButtonClicked(snippet.data?.expandedData?.rightButtonData?.clickAction ?: snippet.data?.clickAction)
                } else {
                    AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(itemData?.collapsedData?.rightButtonData)
                    snippet.interactionListener?.onExpandableFormSnippetType1RightButtonClicked(snippet.data?.collapsedData?.rightButtonData?.clickAction ?: snippet.data?.clickAction)
                }
            }
        }
    }
}
