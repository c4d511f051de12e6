/*
 * JSON shape of a chat option with an id, a type string and a valueId, plus an untyped action that
 * Gson serializes according to its runtime class.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Options(
    @Expose @SerializedName("action")
    val action: Any?,
    @Expose @SerializedName("id")
    val id: Long,
    @Expose @SerializedName("type")
    val type: String,
    @Expose @SerializedName("valueId")
    val valueId: String
) : Serializable {
    companion object {
        /**
         * Const, so the compiler copies this string into each place that uses it.
         */
        const val TYPE_NORMAL = "normal"
    }
}
