/*
 * Enumerates five bubble rebind kinds, serializable alongside the bubble data itself.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

enum class BaseBubbleRebindEvent : Serializable {
    UPDATE_TAIL_AND_MARGIN,
    UPDATE_MESSAGE_BODY,
    UPDATE_DELIVERY_STATUS,
    UPDATE_COLORS,
    SHOW_REACTION,
}
