/*
 * Carries one optional background colour hex string for an overlay layout, read from the
 * bg_color_hex key.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OverlayLayoutConfig(
    @Expose @SerializedName("bg_color_hex")
    override var bgColorHex: String? = null
) : Serializable, HasBgColorHex
