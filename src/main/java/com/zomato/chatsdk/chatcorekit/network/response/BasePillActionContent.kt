package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Common contract for the content object of a pill action.
 *
 * It also includes the common keys used across action content models.
 */
interface BasePillActionContent : Serializable {

    /**
     * The ID of the pill.
     */
    val pillId: Int?

    /**
     * An optional error message.
     */
    val errorMessage: String?

    /**
     * The user's input text.
     */
    val inputText: String?

    /**
     * Extra metadata attached to the content.
     */
    val metadata: HashMap<String, Any>?

    companion object {
        // Key spellings are mixed, camelCase for pillId and inputText but snake_case for
        // error_message, so each one must match the payload exactly.
        const val KEY_PILL_ID = "pillId"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val KEY_INPUT_TEXT = "inputText"
        const val KEY_METADATA = "metadata"
    }
}
