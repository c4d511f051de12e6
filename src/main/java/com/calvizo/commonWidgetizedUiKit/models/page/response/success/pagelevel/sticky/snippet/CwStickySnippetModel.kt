/*
 * Gson-mapped model that pairs a snippet with the sticky layout config used to place it; a missing
 * JSON key leaves its field null.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyLayoutConfig
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CwStickySnippetModel(
    @Expose @SerializedName(SNIPPET) val snippet: CwBaseSnippetModel? = null,
    @Expose @SerializedName(LAYOUT_CONFIG) val layoutConfig: StickyLayoutConfig? = null
) : Serializable {
    companion object {
        const val LAYOUT_CONFIG = "layout_config"
        const val SNIPPET = "snippet"
    }
}
