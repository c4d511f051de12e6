/*
 * Card message type that passes its type, which defaults to "card", to the InteractiveType
 * constructor.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaCardNonInteractiveType(
    override val type: String = "card",
    val cardType: String,
    val cardContent: ZiaCardItem
) : InteractiveType(type), Serializable {
    companion object {
        /**
         * Named cardType values; cardType is a plain String, so it is not limited to these.
         */
        const val CARD_TYPE_PAIR = "pair"
        const val CARD_TYPE_LABEL = "label"
    }
}
