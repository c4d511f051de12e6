/*
 * Stores a section's id, width and height as read from JSON by Gson, along with a section count
 * that is set in code.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SectionsData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("width") val width: Int? = null,
    @Expose @SerializedName("height") val height: Int? = null
) : Serializable {
    /**
     * It is declared in the class body, so equals, hashCode, toString and copy ignore it; it
     * starts at 0.
     */
    var totalSectionCount: Int = 0
}
