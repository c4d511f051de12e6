/*
 * Gson model for an expanded view's appearance: button, background colour, icons and status bar
 * theme, each read from a snake_case JSON key; @Expose lets a Gson instance filtered on it still
 * map every field.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Only bgColorHex is a var, so it alone can be changed after parsing; the two icons default to
 * null when built from Kotlin code.
 */
data class ExpandedData(
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,
    @SerializedName("bg_color_hex")
    @Expose
    var bgColorHex: String?,
    @SerializedName("dismiss_icon")
    @Expose
    val dismissIcon: IconData? = null,
    @SerializedName("collapse_icon")
    @Expose
    val collapseIcon: IconData? = null,
    @SerializedName("status_bar_theme")
    @Expose
    val statusBarTheme: String?
) : BaseTrackingData()
