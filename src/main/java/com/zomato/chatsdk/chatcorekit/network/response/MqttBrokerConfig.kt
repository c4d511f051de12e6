/*
 * Describes the MQTT broker endpoint as read from JSON: its url, domain, SSL flag and port.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Port is kept as a String, as the JSON gives it, and any of the four fields may be null.
 */
data class MqttBrokerConfig(

        @Expose
        @SerializedName("url")
        val url: String?,

        @Expose
        @SerializedName("sslEnabled")
        val sslEnabled: Boolean?,

        @Expose
        @SerializedName("domain")
        val domain: String?,

        @Expose
        @SerializedName("port")
        val port: String?
) : Serializable
