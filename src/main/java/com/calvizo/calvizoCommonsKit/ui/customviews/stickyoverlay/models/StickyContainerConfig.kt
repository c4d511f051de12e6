/*
 * Groups optional header and footer StickyConfig entries under the "header" and "footer" keys. The
 * key constants are shared by the annotations so the strings live in one place.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StickyContainerConfig(
    @Expose
    @SerializedName(HEADER)
    val header: StickyConfig? = null,
    @Expose
    @SerializedName(FOOTER)
    val footer: StickyConfig? = null
) : Serializable {
    companion object {
        const val HEADER         = "header"
        const val FOOTER         = "footer"
    }
}
