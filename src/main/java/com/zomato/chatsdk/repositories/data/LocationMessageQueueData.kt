/*
 * Holds a queued location message as a MessageQueueEntry that Gson can serialise.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * ttl is written under the JSON key "TTL", while the journey queue data uses "ttl".
 */
data class LocationMessageQueueData(
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String?,

    @Expose
    @SerializedName("latitude")
    val latitude: Double?,

    @Expose
    @SerializedName("longitude")
    val longitude: Double?,

    @Expose
    @SerializedName("caption")
    val caption: String?,

    @Expose
    @SerializedName("associatedParentMessageId")
    override val associatedParentMessageId: String?,

    @Expose
    @SerializedName("TTL")
    override val ttl: Long? = null
) : Serializable, MessageQueueEntry
