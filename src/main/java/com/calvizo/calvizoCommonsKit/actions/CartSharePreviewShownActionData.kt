/*
 * Serializable Gson payload reporting whether a cart share preview was shown, with a nullable
 * flag.
 */
package com.calvizo.calvizoCommonsKit.actions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartSharePreviewShownActionData(
    @SerializedName("preview_shown") @Expose val previewShown: Boolean? = null
) : Serializable {
    /**
     * Getter-only constant with no backing field, so it stays out of serialized data.
     */
    val type: String
        get() = "cart_share_preview_shown"
}
