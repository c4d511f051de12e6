/*
 * Carries a registration body whose six snake_case JSON keys match the property names;
 * push_enabled is an Int, not a Boolean, so Gson writes it as a number such as 1 rather than true.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FCMTokenRequestBody(
    @SerializedName("uuid")
    @Expose
    val uuid: String,
    @SerializedName("device_token")
    @Expose
    val device_token: String,
    @SerializedName("hardware_type")
    @Expose
    val hardware_type: String,
    @SerializedName("push_enabled")
    @Expose
    val push_enabled: Int,
    @SerializedName("app_type")
    @Expose
    val app_type: String,
    @SerializedName("version")
    @Expose
    val version: String
) : Serializable
