package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a snippet sticks to the page (the sticky_details of its layout config): the sticky type, how
 * much of it stays visible, where it sits in its parent, and its background and elevation while
 * stuck. The widgetized kit's CwStickyDetails carries the same keys for its own snippets.
 */
data class StickyDetails(
    @Expose
    @SerializedName("type")
    val type: StickyType? = null,
    @Expose
    @SerializedName("visible_portion")
    val visiblePortion: Float? = null,
    @Expose
    @SerializedName("position_in_parent")
    val positionInParent: Int? = null,
    @Expose
    @SerializedName("bg_color_hex")
    val bgColorHex: String? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
) : Serializable
