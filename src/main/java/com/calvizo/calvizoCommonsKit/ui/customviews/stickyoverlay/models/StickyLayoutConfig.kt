/*
 * Layout options for a sticky view, parsed by Gson. Every JSON-mapped field is nullable, so an
 * absent key stays null.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

data class StickyLayoutConfig(
    @Expose
    @SerializedName("position")
    val position: StickyPosition? = null,
    @Expose
    @SerializedName("visible_portion")
    val visiblePortion: Float? = null,
    @Expose
    @SerializedName("position_in_parent")
    val positionInParent: Int? = null,
    @Expose
    @SerializedName("should_attach_to_parent")
    val shouldAttachToParent: Boolean? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose
    @SerializedName("bg_color_hex")
    val bgColorHex: String? = null,
    var spacingData: LayoutConfigData? = null
) : Serializable
