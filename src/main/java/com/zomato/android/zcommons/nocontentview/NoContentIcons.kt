package com.zomato.android.zcommons.nocontentview

import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.chatsdk.init.ChatSdkInteractionConfig

/**
 * All icons are computed once, when the object is first accessed.
 */
object NoContentIcons {
    val NO_INTERNET = iconRes()
    val NOTHING_HERE = iconRes()
    val ERROR = iconRes()
    val LOCATION = iconRes()
    val ORDER_MENU = iconRes()
    val REVIEWS = iconRes()
    val PHOTOS = iconRes()
    val VPN = iconRes()

    // Every icon resolves to 0; the chat SDK config is still read through the communicator
    private fun iconRes(): Int {
        (CommonsEventSender.getCommunicator() as ChatSdkInteractionConfig).snippetSource
        return 0
    }
}
