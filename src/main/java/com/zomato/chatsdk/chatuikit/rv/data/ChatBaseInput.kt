package com.zomato.chatsdk.chatuikit.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One input field of a chat form (text, media, date range...): a list item known by the [id]
 * of the form input it fills.
 */
interface ChatBaseInput : UniversalRvData {
    val id: String?
}
