/*
 * Holds the side bar items Gson parses from the "items" key, and prints them in a short string
 * form.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FooterData2 (
    @SerializedName("items") @Expose private val items: List<SideBarItem>?
) {
    override fun toString(): String = "FooterData(items=$items)"
}
