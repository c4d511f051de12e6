/*
 * Immutable chat snippet model, typed as UniversalRvData so recycler lists can hold it.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only id is non-null; unreadCount defaults to 0, and equality compares all eight properties.
 */
data class ChatSnippetData(
    val id: String,
    val title: TextData?,
    val subtitle: TextData?,
    val prefixSubtitle: TextData?,
    val subtitleIcon: IconData?,
    val groupPicture: ImageData?,
    val deliveryStatus: DeliveryStatus?,
    val unreadCount: Int = 0
) : UniversalRvData
