/*
 * Holds the MQTT client identity, login fields and keep-alive time, each read by Gson from the
 * JSON key of the same name.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * None of the four fields has a default, so a key missing from the JSON yields null.
 */
data class MqttClientConfig(

        @Expose
        @SerializedName("clientID")
        val clientID: String?,

        @Expose
        @SerializedName("username")
        val username: String?,

        @Expose
        @SerializedName("password")
        val password: String?,

        @Expose
        @SerializedName("keepAliveTime")
        val keepAliveTime: Int?
) : Serializable
