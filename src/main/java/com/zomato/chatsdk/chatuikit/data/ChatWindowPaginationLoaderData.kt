package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The loader shown at the top of the chat while older messages load; [id] tells one loader from
 * another when there is a need to.
 */
data class ChatWindowPaginationLoaderData(
    val id: String? = null
) : UniversalRvData
