package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Background colours of a switch item of the type 34 snippet: one while the switch is applied,
 * one while it is not. A null colour falls back to the view's default (grey 900 when applied,
 * transparent otherwise).
 */
data class SwitchColorConfigData(
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null
) : Serializable
