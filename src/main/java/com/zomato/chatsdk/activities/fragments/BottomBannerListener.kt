/*
 * Switches the chat screen's custom bottom banner to its post-end state when the banner's timer
 * fires, rebuilding it from the same banner data with isPostEndState set.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.CustomBottomBannerData
import com.zomato.chatsdk.chatuikit.snippets.CustomBottomBannerSnippet
import com.zomato.chatsdk.curator.ChatUiDataMapper

class BottomBannerListener(val fragment: ChatMainWindowFragment, val bannerData: CustomBottomBannerData) :
    CustomBottomBannerSnippet.Callback2 {
    override fun onTimeReached() {
        // Nothing happens when the fragment has no banner view.
        fragment.customBottomBanner?.setData(ChatUiDataMapper.buildCustomBottomBanner(bannerData, isPostEndState = true))
    }
}
