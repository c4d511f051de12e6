/*
 * Gson model for a snippet's sticky settings: the sticky type, how much stays visible, the snippet
 * itself, its position in the parent, its background colour and its elevation. Every field is
 * nullable and defaults to null, so a JSON object without a key still parses and leaves that field
 * null.
 */
package com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.sticky

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CwStickyDetails(
    @SerializedName(TYPE)
    @Expose
    val type: StickyType? = null,
    @SerializedName(VISIBLE_PORTION)
    @Expose
    val visiblePortion: Float? = null,
    @SerializedName(SNIPPET)
    @Expose
    val snippet: CwBaseSnippetModel? = null,
    @SerializedName(POSITION_IN_PARENT)
    @Expose
    val positionInParent: Int? = null,
    @SerializedName(BG_COLOR_HEX)
    @Expose
    val bgColorHex: String? = null,
    @SerializedName(ELEVATION)
    @Expose
    val elevation: Float? = null,
) : Serializable
{
    // Each SerializedName annotation above reads its key from here, so renaming a constant changes
    // the JSON field that is read and written.
    companion object {
        const val TYPE = "type"

        const val VISIBLE_PORTION = "visible_portion"

        const val SNIPPET = "snippet"

        const val POSITION_IN_PARENT = "position_in_parent"

        const val BG_COLOR_HEX = "bg_color_hex"

        const val ELEVATION = "elevation"
    }
}
