/*
 * Pairs a list of local media items with optional common message data as one Serializable value.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import java.io.Serializable

data class SendMediaData(val imageList : List<LocalMediaItemData>, val sendMessageCommonData : SendMessageCommonData?) : Serializable
