/*
 * Gson-mapped response holding an optional dynamic node, left null when the JSON has no
 * dynamic_node key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InteractiveJourneyMessageResponse(
    @SerializedName("dynamic_node")
    @Expose
    val dynamicNodeContent: DynamicNodeContent? =null
):Serializable
