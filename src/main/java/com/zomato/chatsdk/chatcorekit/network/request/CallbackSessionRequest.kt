/*
 * Gson-mapped request pairing an optional payload token with an optional SupportedActionTypes
 * action, keyed "payload_token" and "action".
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallbackSessionRequest(
    @Expose @SerializedName("payload_token") val payloadToken: String?,
    @Expose @SerializedName("action") val action: SupportedActionTypes?
) : Serializable
