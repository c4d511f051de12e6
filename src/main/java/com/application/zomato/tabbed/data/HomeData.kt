/*
 * Holds the parsed home response. Gson maps each JSON key named in @SerializedName onto the
 * property beneath it, and any key absent from the JSON leaves its field null, so every field is
 * optional and must be null-checked. Nested objects such as location, tabs and side menu data are
 * built as their own types in the same parse. Because the class is Serializable, an instance can
 * go through Java serialization, but only while each non-null field value is serializable too.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.LanguageData
import com.zomato.android.zcommons.tabbed.data.MembershipDetails
import com.zomato.android.zcommons.tabbed.data.RedData
import com.zomato.android.zcommons.tabbed.data.Sdk
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.tabbed.data.TabThemeConfigData
import com.zomato.commons.polling.SubscriberChannel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable
import java.util.HashMap

class HomeData : Serializable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * The JSON key differs from the property name here, as it does for header_data,
     * lang_bottom_sheet_delay and clear_image_cache_v3 below. Renaming the property is harmless,
     * but changing the annotation string stops the field from being filled.
     */
    @SerializedName("subtitle")
    @Expose
    var subTitle: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("location")
    @Expose
    var location: ZomatoLocation? = null

    /**
     * Declared val, so Kotlin code cannot reassign it after parsing, although Gson still fills it
     * by reflection. The var fields, by contrast, can be overwritten once the response is read.
     */
    @SerializedName("location_config")
    @Expose
    val locationConfig: LocationConfig? = null

    @SerializedName("red_data")
    @Expose
    var redData: RedData? = null

    /**
     * Declared as java.util.HashMap rather than Map, so Gson builds that concrete map type for the
     * key-to-deeplink pairs.
     */
    @SerializedName("search_deeplinks")
    @Expose
    var searchDeeplinks: HashMap<String, String>? = null

    @SerializedName("tabs")
    @Expose
    var tabs: List<Tab>? = null

    @SerializedName("active_tab")
    @Expose
    var activeTab: String? = null

    @SerializedName("sdk")
    @Expose
    val sdk: Sdk? = null

    @SerializedName("subscription_channels")
    @Expose
    var subscriptionChannels: List<SubscriberChannel>? = null

    @SerializedName("voice_button_config")
    @Expose
    val voiceButtonConfig: Map<String, MicOptions>? = null

    @SerializedName("language_data")
    @Expose
    val languageData: List<LanguageData>? = null

    @SerializedName("header_data")
    @Expose
    var searchSnippetHeaderData: SearchSnippetHeaderData? = null

    @SerializedName("tab_theme_config")
    @Expose
    val tabThemeConfig: List<TabThemeConfigData>? = null

    /**
     * A nullable Boolean has three states: null means the key was missing, which differs from
     * false. A check such as == true therefore treats a missing key as off.
     */
    @SerializedName("show_priority_tab")
    @Expose
    val showPriorityTab: Boolean? = null

    @SerializedName("side_menu_data")
    @Expose
    var sideMenuData: SideMenuData? = null

    @SerializedName("show_lang_options")
    @Expose
    val showLangOptions: Boolean? = null

    @SerializedName("lang_bottom_sheet_delay")
    @Expose
    val languageDismissDelay: Long? = null

    @SerializedName("tab_floating_view")
    @Expose
    var tabFloatingViewData: TabFloatingViewData? = null

    @SerializedName("clear_image_cache_v3")
    @Expose
    val clearImageMemoryCache: Boolean? = null

    @SerializedName("bottom_bar_data")
    @Expose
    val bottomBarData: BottomBarData? = null

    @SerializedName("unselected_title_font")
    @Expose
    var unselectedTitleFont: TextSizeData? = null

    @SerializedName("selected_title_font")
    @Expose
    var selectedTitleFont: TextSizeData? = null

    @SerializedName("blocker_items")
    @Expose
    val blockerItems: List<BlockerItemData>? = null

    @SerializedName("membership_details")
    @Expose
    val membershipDetails: MembershipDetails? = null

    @SerializedName("disable_gateway_tabbed_home")
    @Expose
    val disableGatewayTabbedHome: Boolean? = null

    @SerializedName("enable_gateway_tabbed_location")
    @Expose
    val enableGatewayTabbedLocation: Boolean? = null

    @SerializedName("disable_avif_headers_v3")
    @Expose
    val disableAvifHeaders: Boolean? = null

    @SerializedName("page_load_action")
    @Expose
    val pageLoadAction: ActionItemData? = null

    /**
     * Parsed as Int, so a JSON number outside Int range makes the whole parse fail instead of
     * being clamped.
     */
    @SerializedName("api_time_ms")
    @Expose
    val apiTimeMs: Int? = null

    @SerializedName("cashless_data")
    @Expose
    val cashlessData: CashlessData? = null
}
