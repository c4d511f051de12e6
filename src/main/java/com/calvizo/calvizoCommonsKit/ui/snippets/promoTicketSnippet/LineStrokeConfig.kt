package com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a ticket's border or a card's divider line is stroked: its type (solid or dashed), width,
 * and for dashed lines the dash length and the gap between dashes.
 */
data class LineStrokeConfig(
    @Expose @SerializedName("border_type") val borderType: Int? = null,
    @Expose @SerializedName("border_width") val borderWidth: Int? = null,
    @Expose @SerializedName("border_dash_gap") val borderDashGap: Int? = null,
    @Expose @SerializedName("border_dash_length") val borderDashLength: Int? = null,
) : Serializable
