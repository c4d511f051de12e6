/*
 * Highlight settings parsed from JSON: a hide flag, fill and border colours, and whether and how
 * often to animate.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Absent keys keep the defaults false, true and 3, but an explicit JSON null replaces them with
 * null.
 */
data class HighlightConfigData(
    @SerializedName("should_hide") @Expose var shouldHide: Boolean? = false,
    @SerializedName("color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("should_animate") @Expose var shouldAnimate: Boolean? = true,
    @SerializedName("repeat_count") @Expose var animRepeatCount: Int? = 3
) : Serializable
