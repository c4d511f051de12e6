/*
 * Lists visibility entries for sections, read as CrystalSectionVisibility items from the JSON key
 * sections. A missing key leaves the list null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateSectionVisibilityAction(
    @Expose @SerializedName("sections") val sectionVisibilityList: List<CrystalSectionVisibility>? = null
) : Serializable {
    override fun toString(): String {
        return "UpdateSectionVisibilityAction(sectionVisibilityList=$sectionVisibilityList)"
    }
}
