package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/*event specific info for an event name, e.g. the sender and the list of message ids it refers to.*/

data class MqttEvent(
        @Expose
        @SerializedName("eventSender")
        val eventSender: EventUser?,

        @Expose
        @SerializedName("eventName")
        val eventName: String?,

        @Expose
        @SerializedName("messageIds")
        val messageIds: List<String>?
) : Serializable
