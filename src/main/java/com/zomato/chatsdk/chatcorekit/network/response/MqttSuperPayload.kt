/*
 * Wraps an MQTT message as a type, an id, a timestamp and a data body held as a String, serialized
 * with Gson.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * type and id have defaults only for Kotlin callers that leave them out; timestamp and data must
 * always be passed.
 */
data class MqttSuperPayload (

        @Expose
        @SerializedName("type")
        val type: String = TYPE_CHAT,

        @Expose
        @SerializedName("id")
        val id: String? = ID_DUMMY,

        @Expose
        @SerializedName("timeStamp")
        val timestamp: String?,

        @Expose
        @SerializedName("data")
        val data: String?

): Serializable {

    companion object {
        const val ID_DUMMY: String = ""
        const val TYPE_CHAT = "chat"
    }
}
