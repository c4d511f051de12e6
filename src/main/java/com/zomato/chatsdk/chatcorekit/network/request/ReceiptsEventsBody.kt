/*
 * Carries receipt events under the JSON key "events", as a map from string keys to maps of string
 * lists.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReceiptsEventsBody(
    @Expose
    @SerializedName("events")
    val eventsMap: Map<String, Map<String, List<String>>>
) : Serializable
