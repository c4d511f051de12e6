/*
 * Gson model that pairs a view string with a list of options.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaViewContentDataOptionsInfo(
    @SerializedName("view")
    @Expose
    val view: String?,
    @SerializedName("options")
    @Expose
    val options: List<ZiaViewContentDataOptions>?
) : Serializable {
    companion object {
        /**
         * Keeps the literal visible in one place for comparisons against the view field.
         */
        const val VIEW_VALUE_VISIBLE = "visible"
    }
}
