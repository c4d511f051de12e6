/*
 * Describes the side menu as Gson parses it: navigation header, sections, footer items, action bar
 * items, bottom sections, header data, postback params and config, each read from its snake-case
 * key. Every field is private and nullable, so any key may be missing from the JSON.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData

data class SideMenuData(
    @SerializedName("navigation_header_data") @Expose private val navigationHeaderData: NavigationHeaderData? = null,
    @SerializedName("sections") @Expose private val sections: List<Section>?,
    @SerializedName("footer_data") @Expose private val footerData: FooterData2?,
    @SerializedName("action_bar_items") @Expose private val actionBarItems: List<ActionBarItemData>?,
    @SerializedName("bottom_sections") @Expose private val bottomSections: List<SideBarItem>?,
    @SerializedName("header_data") @Expose private val headerData: HeaderData?,
    @SerializedName("postback_params") @Expose private val postbackParams: String?,
    @SerializedName("config") @Expose private val config: SideMenuConfig?
)
