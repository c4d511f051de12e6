/*
 * Holds an optional color for each part of a message input snippet: placeholder and typed text,
 * backgrounds, left, right and preview icons, incoming and outgoing messages, and the reply
 * preview. Every property is nullable, so any reader must handle a missing color.
 */
package com.zomato.chatsdk.chatuikit.data.colorData

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover all fifteen constructor properties, so two
 * instances with the same colors compare equal.
 */
data class MessageInputSnippetColors(
    val placeholderColor: ColorData?,
    val textColor: ColorData?,
    val bgColor: ColorData?,
    val inputBgColor: ColorData?,
    val leftIconColor: ColorData?,
    val rightIconColor: ColorData?,
    val previewIconColor: ColorData?,
    val outgoingMessageColor: ColorData?,
    val incomingMessageColor: ColorData?,
    val replyCrossIconColor: ColorData?,
    val inputFieldThemeColor: ColorData?,
    val replyMessageOwnerColor: ColorData?,
    val replyMessageColor: ColorData?,
    val leftIconTextColor: ColorData?,
    val rightIconTextColor: ColorData?
) : Serializable {
    /**
     * Builds the same "Name(field=value, ...)" text a data class would generate. A null property
     * prints as "null", since StringBuilder.append on a null reference writes that word.
     */
    override fun toString(): String {
        return buildString {
            append("MessageInputSnippetColors(")
            append("placeholderColor=")
            append(placeholderColor)
            append(", textColor=")
            append(textColor)
            append(", bgColor=")
            append(bgColor)
            append(", inputBgColor=")
            append(inputBgColor)
            append(", leftIconColor=")
            append(leftIconColor)
            append(", rightIconColor=")
            append(rightIconColor)
            append(", previewIconColor=")
            append(previewIconColor)
            append(", outgoingMessageColor=")
            append(outgoingMessageColor)
            append(", incomingMessageColor=")
            append(incomingMessageColor)
            append(", replyCrossIconColor=")
            append(replyCrossIconColor)
            append(", inputFieldThemeColor=")
            append(inputFieldThemeColor)
            append(", replyMessageOwnerColor=")
            append(replyMessageOwnerColor)
            append(", replyMessageColor=")
            append(replyMessageColor)
            append(", leftIconTextColor=")
            append(leftIconTextColor)
            append(", rightIconTextColor=")
            append(rightIconTextColor)
            // A property added to the constructor only shows up here if its own ", name=" pair is
            // appended before this closing parenthesis.
            append(")")
        }
    }
}
