/*
 * Holds the display content of a pinned-location card mapped from JSON, where every property is
 * nullable and defaults to null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.SnippetData
import java.io.Serializable

/**
 * The JSON key icon fills leftIcon, and the key title fills title, not topTitle. gradientColorData
 * overrides the SnippetData member and is the only var here, so it can be replaced after parsing.
 * Serialization works only if every nested value is serializable.
 */
data class PinLocationInfo(
    @Expose @SerializedName("header") val header: TextData? = null,
    @Expose @SerializedName("icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("distance_text") val distanceText: TextData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData : GradientColorData? = null,
    @Expose @SerializedName("top_title") val topTitle: TextData? = null
) : Serializable, SnippetData
