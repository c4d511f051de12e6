/*
 * Gson-mapped overlay options. Note that bgColorHex is read from the "bg_color" key. Both fields
 * are null when absent.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StickyOverlayConfig(
    @Expose
    @SerializedName("is_clickable")
    val isClickable: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColorHex: String? = null
) : Serializable
