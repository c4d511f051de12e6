/*
 * Describes what stays pinned on a page: sticky snippet models for the header and footer, plus a
 * shared container config. All are read from JSON by Gson and stay null when absent.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyContainerConfig
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.snippet.CwStickySnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwPageLevelStickyDetails(
    @SerializedName(HEADER_SNIPPET_MODELS) @Expose val stickyHeaderSnippets: List<CwStickySnippetModel>? = null,
    @SerializedName(FOOTER_SNIPPET_MODELS) @Expose val stickyFooterSnippets: List<CwStickySnippetModel>? = null,
    @SerializedName(CONFIG) @Expose val config : StickyContainerConfig? = null
):Serializable {
    companion object{
        const val HEADER_SNIPPET_MODELS = "header_snippet_models"
        const val FOOTER_SNIPPET_MODELS = "footer_snippet_models"
        const val CONFIG = "config"
    }
}
