package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to a text input of a form: the typed value with the field's metadata; like the other
 * form responses, only type is mutable and may be null.
 */
data class TextResponse(

    @Expose
    @SerializedName("meta_data")
    val metaData: Map<String, String>,

    @Expose
    @SerializedName("value")
    val value: String,

    @Expose
    @SerializedName("type")
    var type: String? = null
) : Serializable
