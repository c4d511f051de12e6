/*
 * Holds a nullable list of SideBarItem entries read from the JSON key items.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FooterData2(
    @SerializedName("items")
    @Expose
    val items: List<SideBarItem>?,
) : Serializable {
    /**
     * Prints under the label FooterData and shows only items.
     */
    override fun toString(): String = "FooterData(items=$items)"
}
