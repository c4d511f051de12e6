/*
 * Holds a presence payload of status, customerId and clientId; in the JSON, status and clientId
 * are numbers and customerId is a string.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MqttPresencePublishData(
    @SerializedName("status")
    @Expose
    val status: Int,

    @SerializedName("customerId")
    @Expose
    val customerId: String,

    @SerializedName("clientId")
    @Expose
    val clientId: Int
) : Serializable
