/*
 * Toolbar style from the page response as two free-form strings, type and theme, each null when
 * absent.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.style

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwToolbarStyle(
    @Expose @SerializedName(TYPE) val type: String? = null,
    @Expose @SerializedName(THEME) val theme: String? = null,
) : Serializable {
    /**
     * The annotations above read these constants.
     */
    companion object {
        const val TYPE = "type"
        const val THEME = "theme"
    }
}
