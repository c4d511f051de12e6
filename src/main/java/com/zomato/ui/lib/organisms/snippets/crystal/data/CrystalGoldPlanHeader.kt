/*
 * Describes a Gold plan header's texts, icon and colour, with an optional nested
 * CrystalGoldPlanTimer and a separator flag, all parsed by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * showSeparator defaults to false rather than null, yet its nullable type still allows an explicit
 * JSON null, so readers must treat null as a possible value.
 */
data class CrystalGoldPlanHeader(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("timer") val timer: CrystalGoldPlanTimer? = null,
    @Expose @SerializedName("show_separator") val showSeparator: Boolean? = false,
) : Serializable
