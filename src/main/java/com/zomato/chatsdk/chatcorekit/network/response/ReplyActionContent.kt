/*
 * Reply action content read from JSON, holding a status string and bottom text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ReplyActionContent(
    @Expose
    @SerializedName("status") val status: String?,
    @Expose
    @SerializedName("bottom_text") val bottomText: TextData?
): Serializable {
    companion object {
        /**
         * This is the only status value named here; status is a plain nullable string, so a
         * comparison must match this exact lowercase text.
         */
        const val STATUS_HIDDEN = "hidden"
    }
}
