/*
 * Models a side menu as read from JSON, with a Gson key on every field, and implements
 * Serializable. The fields sections and actionBarItems are var and can be reassigned after
 * parsing; withSections instead builds a new object that swaps only the section list.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionBarItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SideMenuData(@Expose @SerializedName("sections") var sections: List<Section>?,
                        @Expose @SerializedName("footer_data") val footerData: FooterData2?,
                        @Expose @SerializedName("action_bar_items") var actionBarItems: List<ActionBarItemData>?,
                        @Expose @SerializedName("bottom_sections") val bottomSections: List<Section>?,
                        @Expose @SerializedName("header_data") val headerData: HeaderData?,
                        @Expose @SerializedName("postback_params") val postbackParams: String?
) : Serializable
{
    // withSections passes every other field of data straight into the constructor, so the new
    // object shares the footer, header, bottom sections and action bar list with the original.
    companion object {
        // Copy of the given data with only its sections replaced
        fun withSections(data: SideMenuData, newSections:  ArrayList<Section>): SideMenuData {
            // Example: for data with postbackParams "p" and two sections, passing a one-item list
            // returns an object with one section and postbackParams still "p", while data keeps
            // its two sections.
            return SideMenuData(
                    sections = newSections,
                    footerData = data.footerData,
                    actionBarItems = data.actionBarItems,
                    bottomSections = data.bottomSections,
                    headerData = data.headerData,
                    postbackParams = data.postbackParams
            )
        }
    }
}
