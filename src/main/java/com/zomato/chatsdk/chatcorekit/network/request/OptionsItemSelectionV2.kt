/*
 * Selection payload with an id, a type string and free-form content; Gson writes content from its
 * runtime type and, by default, leaves it out when null.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OptionsItemSelectionV2(
    @Expose @SerializedName("id")
    val id: Long,
    @Expose @SerializedName("type")
    val type: String,
    @Expose @SerializedName("content")
    val content:Any?
) : Serializable {

}
