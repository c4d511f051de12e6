/*
 * Wraps the builder_data object of a data message, which stays null when that key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataMessageResponse(
    @Expose
    @SerializedName("builder_data") val builderData: BuilderData? = null
) : Serializable
