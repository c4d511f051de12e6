/*
 * Describes a queued bot message: its text, an optional bot answer blueprint, optional
 * item-selection inputs and a primary-message flag. It implements MessageQueueEntry by overriding
 * the parent message id and TTL.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import java.io.Serializable

/**
 * ziaOptionData and isPrimaryMessage are var, so they can change after construction;
 * isPrimaryMessage defaults to false.
 */
data class ZiaMessageQueueData(
    @SerializedName("text") @Expose val text: String,
    @SerializedName("ziaOptionData") @Expose var ziaOptionData: BotAnswerBluePrint?,
    @SerializedName("isPrimaryMessage") @Expose var isPrimaryMessage: Boolean = false,
    @SerializedName("associatedParentMessageId") @Expose override val associatedParentMessageId: String?,
    @SerializedName("TTL") @Expose override val ttl: Long?,
    @SerializedName("itemSelectionV2Input") @Expose  val itemSelectionV2Input: List<OptionsItemSelectionV2>?
) : Serializable,MessageQueueEntry
