/*
 * Holds status bar settings read by Gson: a theme string and a mutable background colour hex
 * shared through the HasBgColorHex interface.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateStatusBarConfigData(
    @Expose @SerializedName("theme") val theme: String? = null,
    @Expose @SerializedName("bg_color_hex") override var bgColorHex: String? = null
) : Serializable, HasBgColorHex
