package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One option of a bot question: its [id] and [valueId] (an option without them is not shown), its
 * [type] ("normal", "stepper", "radio", "textBox") and what it shows and does.
 */
data class ZiaViewContentDataOptions(
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("value_id")
    @Expose
    val valueId: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("content")
    @Expose
    val content: ZiaViewContentData? = null
) : Serializable
