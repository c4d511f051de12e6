package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * An expandable snippet kept aside while its message is collapsed: the snippet and the owner of
 * the message it belongs to, so it can be shown again when the user expands it.
 */
data class ExpandCollapseChatWindowData(
    val ownerData: OwnerData,
    val snippet: SnippetResponseData
)
