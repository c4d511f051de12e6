/*
 * Serializable card payload in which margin, rows and text content may each be null.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaCardItem(
    val margin: String?,
    val items: List<ZiaCardItemContent>?,
    val content: TextData?,
) : Serializable {
    companion object {
        /**
         * Named margin values; margin is a plain String, so other values still compile.
         */
        const val MARGIN_MEDIUM = "medium"
        const val MARGIN_SMALL = "small"
    }
}
