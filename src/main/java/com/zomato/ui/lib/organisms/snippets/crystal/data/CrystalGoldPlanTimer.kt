/*
 * Carries the timer found under CrystalGoldPlanHeader's timer key: a label, a whole-number
 * duration and a background colour.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * duration is a nullable Int, so a missing or null key gives null, not zero.
 */
data class CrystalGoldPlanTimer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("duration") val duration: Int? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
