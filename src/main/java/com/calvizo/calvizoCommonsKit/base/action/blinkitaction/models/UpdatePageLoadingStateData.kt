/*
 * Carries loading overlay data and a full-screen flag for a page, both nullable and filled from
 * snake_case JSON keys.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePageLoadingStateData(
    @SerializedName("loading_overlay_data")
    @Expose
    val loadingOverlayData: LoadingErrorOverlayDataType? = null,
    @SerializedName("is_full_screen")
    @Expose
    val isFullScreen: Boolean? = null
) : Serializable {
    /**
     * A computed getter with no backing field, so it returns the same constant every time and is
     * not a stored field for Gson to read or write.
     */
    val type: String get() = "update_page_loading_state"
}
