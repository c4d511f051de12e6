/*
 * Turns banner clicks into calls on the injected onActionClick: every click is tracked, then a
 * ChatBaseAction payload is forwarded as a one-item list tagged BOTTOM_ACTIONABLE_BANNER.
 */
package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin

class BottomActionBannerCallback(
    val onActionClick: (List<ChatBaseAction>, ActionOrigin) -> Unit
) : BottomActionBannerSnippet.InteractionCallback {

    override fun onAction(data: Any?) {
        // Other payload types become null here, so the click is still tracked but nothing is
        // forwarded.
        val actionData = data as? ChatBaseAction
        ChatEventTracker.trackCustomEvent(
            "ACTIONABLE_BANNER_BUTTON_CLICKED",
            ChatSdkJsonUtils.actionToParams(actionData)
        )
        actionData?.let { actionIt ->
            onActionClick(listOf(actionIt), ActionOrigin.BOTTOM_ACTIONABLE_BANNER)
        }
    }
}
