/*
 * Reacts to quick pill events in the chat main window. A click tracks the pill's text and
 * dispatches its action through the fragment when it is a ChatBaseAction, and a view shows the
 * pill's text as a toast.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet

class QuickPillsClickListener(val fragment: ChatMainWindowFragment) : QuickPillsSnippet.PillInteraction {
    override fun onPillClicked(data: QuickPillsItemData) {
        ChatEventTracker.trackEventWithTags(
            "QUICK_PILL_SELECTED",
            tag1 = data.buttonData.text
        )
        val action = data.action
        // Other action types, or null, are not dispatched, though the click has already been
        // tracked.
        if (action is ChatBaseAction) {
            ChatMainWindowFragment.dispatchActionables(fragment, listOf(action))
        }
    }

    override fun onPillViewed(data: QuickPillsItemData) {
        val text = data.buttonData.text
        ChatViewUtils.showToast(fragment, text)
    }
}
