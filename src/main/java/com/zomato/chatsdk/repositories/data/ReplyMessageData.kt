/*
 * Describes the message being replied to (its id, preview text, thumbnail, icon code and owner)
 * with JSON keys fixed by SerializedName.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * ownerClientId is an Int while ownerId is a String, and any field may be null.
 */
data class ReplyMessageData(
    @Expose @SerializedName("internalMessageId") val internalMessageId: String?,
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("thumbImage") val thumbImage: String?,
    @Expose @SerializedName("leftIconCode") val leftIconCode: String?,
    @Expose @SerializedName("ownerName") val ownerName: String?,
    @Expose @SerializedName("ownerId") val ownerId: String?,
    @Expose @SerializedName("ownerClientId") val ownerClientId: Int?
) : Serializable
