/*
 * Maps a pill-message action from JSON onto the properties BasePillActionContent requires, plus an
 * id that ties it to an internal message.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class SendPillMessageActionContent(@SerializedName("inputText") @Expose override val inputText: String?,
                                        @SerializedName("pillId") @Expose override val pillId: Int?,
                                        @SerializedName("metadata") @Expose override val metadata: HashMap<String, Any>?,
                                        @SerializedName("error_message") @Expose override val errorMessage: String?,
                                        var associatedInternalMessageId: String? = null
) : BasePillActionContent {
}
