package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where and how the app publishes the user's presence: the topic, and the status values that mean
 * online and offline.
 */
data class MqttPresenceConfig(
    @Expose @SerializedName("topic") val topicConfig: PubsubInfo? = null,
    @Expose @SerializedName("status") val statusConfig: StatusConfig? = null
) : Serializable {

    /**
     * The status values published for online and offline.
     */
    data class StatusConfig(
        @Expose @SerializedName("online") val online: Int? = null,
        @Expose @SerializedName("offline") val offline: Int? = null
    ) : Serializable
}
