/*
 * Holds highlight settings parsed with Gson; a missing key keeps its default (shouldHide false,
 * shouldAnimate true, animRepeatCount 3), but an explicit JSON null replaces that default with
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class HighlightConfigData(
    @SerializedName("should_hide") @Expose var shouldHide: Boolean? = false,
    @SerializedName("color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("should_animate") @Expose var shouldAnimate: Boolean? = true,
    @SerializedName("repeat_count") @Expose var animRepeatCount: Int? = 3,
) : Serializable
