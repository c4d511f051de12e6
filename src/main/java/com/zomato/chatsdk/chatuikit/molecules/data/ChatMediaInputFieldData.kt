/*
 * Holds a chat form's media input field, which has a title, the attachment actions it offers, and
 * the picked files and error text, both of which start as null.
 */
package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.rv.data.ChatBaseInput
import com.zomato.ui.atomiclib.data.text.TextData

data class ChatMediaInputFieldData(
    override val id: String?,
    val inputTitle: TextData?,
    val attachmentMethods: List<ChatFormButtonActionData>,
    var mediaFiles: List<BaseLocalMediaData>? = null,
    var errorText: TextData? = null
) : ChatBaseInput
