/*
 * Holds one deeplink string from JSON; it stays null when the key is absent, and the wrapper is
 * Java Serializable.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareInfoLink(
    @Expose @SerializedName("deeplink") val deeplink: String? = null
) : Serializable {
    override fun toString(): String {
        return "ShareInfoLink(deeplink=$deeplink)"
    }
}
