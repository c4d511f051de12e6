package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * How the bubble around a journey snippet is laid out: its spacing and its border.
 */
data class BubbleConfigData(
    @Expose @SerializedName("spacing_config")
    val spacingConfig: SpacingConfigData? = null,
    @Expose @SerializedName("border")
    val border: Border? = null
) : Serializable
