/*
 * Holds chat window settings parsed by Gson: a nullable bot-typing flag and optional feature
 * overrides.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Extends OverridenConfigs yet also nests a separate one read from features_override.
 */
data class ChatWindowState(
    @Expose @SerializedName("enable_bot_typing") val enableBotTyping: Boolean?,
    @Expose @SerializedName("features_override") val overridenConfigs: OverridenConfigs? = null
) : OverridenConfigs(), Serializable
