package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The typing indicator: whether it is on, and the least milliseconds between two typing events
 * received and between two sent.
 */
data class TypingIndicatorConfig(
    @Expose @SerializedName("enabled")
    val typingFeatureEnabled: Boolean? = null,
    @Expose @SerializedName("subscriptionThrottle")
    val typingFeatureSubscriptionThrottle: Long? = null,
    @Expose @SerializedName("publishingThrottle")
    val typingFeaturePublishingThrottle: Long? = null
) : Serializable
