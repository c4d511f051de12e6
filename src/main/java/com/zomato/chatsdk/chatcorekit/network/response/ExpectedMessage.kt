/*
 * Gson-parsed description of an expected message: type and status strings plus optional text or
 * media content, each null when its JSON key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExpectedMessage(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("status") val status: String?,
    @SerializedName("textContent") @Expose val textContent: TextInputActionContent?,
    @SerializedName("mediaContent") @Expose val mediaContent: FileUploadActionContent?
) : Serializable {

    /**
     * Known type values; type itself is an unchecked String.
     */
    companion object {
        const val TYPE_TEXT_MESSAGE = "text_message"
        const val TYPE_MEDIA = "media"
    }

}
