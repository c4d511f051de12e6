/*
 * Holds one chosen radio option for JSON: its value, a string-to-string metadata map, and a type
 * that stays null unless set later.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RadioButtonResponse(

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
