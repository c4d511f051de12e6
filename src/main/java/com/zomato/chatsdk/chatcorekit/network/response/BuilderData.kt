package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The journey node a data message belongs to: its page, journey and journey variable.
 */
data class BuilderData(
    @Expose @SerializedName("page_id")
    val pageId: String? = null,
    @Expose @SerializedName("journey_id")
    val journeyId: String? = null,
    @Expose @SerializedName("journey_variable_id")
    val journeyVariableId: String? = null
) : Serializable
