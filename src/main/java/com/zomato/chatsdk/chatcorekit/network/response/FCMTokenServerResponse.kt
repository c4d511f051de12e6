/*
 * Gson-parsed server reply carrying a single nullable success flag, left null when the JSON omits
 * it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FCMTokenServerResponse(
    @Expose @SerializedName("success") val success: Boolean?
) : Serializable
