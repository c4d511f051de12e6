/*
 * Holds the titles, animation and display duration for one polling state, read from JSON by Gson.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a partial payload still builds an instance.
 */
data class PollingStateData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("animation_data") val animationData: AnimationData? = null,
    @Expose @SerializedName("display_duration") val displayDuration: Long? = null
) : Serializable
