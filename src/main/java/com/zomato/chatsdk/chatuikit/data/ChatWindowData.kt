package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An item of the chat window's list: a message of the chat (see [ChatCollectionData]) or an item
 * between messages, such as a day header.
 */
interface ChatWindowData : UniversalRvData
