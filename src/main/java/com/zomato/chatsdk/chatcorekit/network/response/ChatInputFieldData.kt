package com.zomato.chatsdk.chatcorekit.network.response

/**
 * The content of a chat form's input field (a text box, a radio button, a date range, an
 * attachment): the meta data sent back with its answer, and whether the answer is empty and
 * valid.
 */
interface ChatInputFieldData {
    val metaData: Map<String, String>?

    fun isEmpty(): Boolean

    fun isValid(): Boolean
}
