/*
 * Holds per-snippet padding, corner radii, border, background colour and elevation read from JSON,
 * and parses the padding string into a spacing model on demand.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

/**
 * bgColorHex is the only var, so it can be changed after parsing.
 */
data class SnippetLayoutConfig(
    @SerializedName("padding")
    @Expose
    val padding: String? = null,
    @SerializedName("top_radius")
    @Expose
    val topRadius: Float? = null,
    @SerializedName("bottom_radius")
    @Expose
    val bottomRadius: Float? = null,
    @SerializedName("border")
    @Expose
    val border: Border? = null,
    @SerializedName("bg_color_hex")
    @Expose
    var bgColorHex: String? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null
) : Serializable {
    /**
     * Reparses padding on each read; null padding returns null without calling the parser.
     */
    val paddingConfigModel: CommonUtils.IndividualSpacingConfig?
        get() = this.padding?.let { CommonUtils.parseFourWaySpacing(it) }
}
