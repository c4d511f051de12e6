/*
 * Carries MQTT timing and retry settings that Gson reads from their JSON keys; every field is
 * nullable, so a key missing from the JSON leaves its field null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * JSON keys come from each SerializedName, not from the property names; only
 * updateChatWindowOnDisconnect has a default, null, for Kotlin callers that omit it.
 */
data class MqttAppConfig(

        @Expose
        @SerializedName("connectedBannerTimeout")
        val mqttConnectedBannerTimeout: Long?,

        @Expose
        @SerializedName("disconnectedBannerTimeout")
        val mqttDisconnectedBannerTimeout: Long?,

        @Expose
        @SerializedName("retriesCount")
        val mqttRetriesCount: Int?,

        @Expose
        @SerializedName("mqttConnectionWaitingTime")
        val mqttConnectionWaitingTime: Long?,

        @Expose
        @SerializedName("update_chat_window_on_disconnect")
        val updateChatWindowOnDisconnect: Boolean? = null
) : Serializable
