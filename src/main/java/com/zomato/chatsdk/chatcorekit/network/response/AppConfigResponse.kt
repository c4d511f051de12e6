package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the app config call: the settings the SDK applies to itself.
 */
data class AppConfigResponse(
    @Expose @SerializedName("app_configs")
    val appConfigs: AppConfigs? = null
) : Serializable
