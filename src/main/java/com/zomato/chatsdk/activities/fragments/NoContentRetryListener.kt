package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

/**
 * Retry of the item-selection page's error state: the centre button fetches the page again; the
 * error state has no bottom button action.
 */
class NoContentRetryListener(val fragment: ItemSelectionV2Fragment) : ChatSDKNoContentView.NoContentInteraction {

    override fun onCenterButtonClicked() {
        fragment.fetchItemSelectionData()
    }

    override fun onBottomButtonClicked() {
    }
}
