/*
 * Serializable identity for a text input sheet: parent message id, type defaulting to ZIA, and
 * ttl.
 */
package com.zomato.chatsdk.activities

import java.io.Serializable

data class TextInputBottomSheetZiaType(
    val parentMessageId: String,
    val type: String = ZIA,
    val ttl: Long
) : Serializable {
    companion object {
        const val ZIA = "ZIA"
    }
}
