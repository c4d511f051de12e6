/*
 * Describes one media item as a chat list row that is also chat bubble data, so its path and key
 * are supplied through the bubble interface.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.data.ChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.MediaType
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property is a var, so download, default and processed flags can change on the same
 * instance without a copy.
 */
data class ChatGenericMediaData(
    var index: String,
    var mediaType: MediaType,
    var icon:ImageData? = null,
    var fileName:String?=null,
    var isDownloading:Boolean,
    var defaultState: Boolean = false,
    override var path: String,
    override var key: String?,
    var mediaMetaData: MediaMetaData? = null,
    var isProcessed: Boolean = false
) : UniversalRvData, ChatBubbleDataInterface
