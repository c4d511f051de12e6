/*
 * Carries optional settings for the message input: a character limit, whether to show a character
 * count, minimum and maximum line counts, and a bottom text. All are nullable, so callers need
 * their own defaults.
 */
package com.zomato.chatsdk.chatuikit.data.colorData

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class MessageInputSnippetUiConfig(
    val chatLimit: Int?,
    val shouldShowCharCount: Boolean?,
    val maxInputLines: Int?,
    val minInputLines: Int?,
    val bottomText: ZTextData?
) : Serializable {
    /**
     * Prints each property as name=value in constructor order. Nulls appear as "null", and
     * bottomText uses ZTextData's own toString.
     */
    override fun toString(): String {
        return buildString {
            append("MessageInputSnippetUiConfig(")
            append("chatLimit=")
            append(chatLimit)
            append(", shouldShowCharCount=")
            append(shouldShowCharCount)
            append(", maxInputLines=")
            append(maxInputLines)
            append(", minInputLines=")
            append(minInputLines)
            append(", bottomText=")
            append(bottomText)
            append(")")
        }
    }
}
