/*
 * Describes one tab parsed from JSON: its id, theme, title, icons and images, click action,
 * subtabs, badge, tooltip, search bar and flags for hiding location, language selector or search.
 * Each property maps to the JSON key named in its @SerializedName. getTabEnum turns the string id
 * into a TabEnum constant and falls back to TAB_TYPE_INVALID. The class is open and extends
 * BaseTrackingData.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.SubTabV2
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.TabHighlightNetworkData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig

open class Tab : BaseTrackingData() {

    /**
     * Defaults to an empty string, which can never be a TabEnum constant name, so a tab with no id
     * resolves to TAB_TYPE_INVALID in getTabEnum.
     */
    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("theme")
    val themeType: String? = null

    @Expose
    @SerializedName("theme_config")
    val themeConfig: TabThemeConfig? = null

    @Expose
    @SerializedName("track_id")
    var trackId: String = ""

    @Expose
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null

    @Expose
    @SerializedName("active_state_color")
    var activeStateColor: String? = null

    @Expose
    @SerializedName("inactive_state_color")
    var inactiveStateColor: String? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("right_title")
    var rightTitle: TextData? = null

    @Expose
    @SerializedName("animations")
    var bottomTabAnimations: BottomTabAnimations? = null

    @Expose
    @SerializedName("subtabs")
    var subtabs: List<Subtab>? = null

    /**
     * Read from the accessibility_text key, and defaults to an empty string rather than null.
     */
    @Expose
    @SerializedName("accessibility_text")
    val contentDescription: String = ""

    @Expose
    @SerializedName("images")
    var images: Images? = null

    @Expose
    @SerializedName("icons_config")
    val iconConfig: IconConfig? = null

    @Expose
    @SerializedName("guided_tour")
    var guidedTour: GuidedTour? = null

    /**
     * The badge_checksum and badge_data keys are stored under highlight names; each is read on its
     * own and either may be null.
     */
    @Expose
    @SerializedName("badge_checksum")
    val highlightChecksum: String? = null

    @Expose
    @SerializedName("badge_data")
    val highlightNetworkData: TabHighlightNetworkData? = null

    @Expose
    @SerializedName("tag")
    var tag: TagData? = null

    @Expose
    @SerializedName("tooltip")
    val tooltip: ZTooltipDataContainer? = null

    @Expose
    @SerializedName("search_bar_object")
    val searchBarData: SearchBarData? = null

    @Expose
    @SerializedName("should_show_tab_separator")
    var shouldShowTabSeparator: Boolean = false

    @Expose
    @SerializedName("should_hide_location")
    var shouldHideLocation: Boolean = false

    /**
     * Unlike shouldHideLocation and shouldHideSearch, this flag is nullable and starts as null, so
     * an unset value can be told apart from false.
     */
    @Expose
    @SerializedName("should_hide_language_selector")
    var shouldHideLanguageSelector: Boolean? = null

    @Expose
    @SerializedName("sub_tab_config")
    var subTabConfig: TabConfig? = null

    @Expose
    @SerializedName("should_hide_search")
    var shouldHideSearch: Boolean = false

    /**
     * Held next to subtabs under its own subtabs_v2 key; nothing in this class chooses between the
     * two.
     */
    @Expose
    @SerializedName("subtabs_v2")
    val subTabsV2: SubTabV2? = null

    // Unknown ids map to TAB_TYPE_INVALID
    fun getTabEnum(): TabEnum {
        var tabEnum = TabEnum.TAB_TYPE_INVALID
        try {
            // valueOf needs the exact, case-sensitive constant name, so a lower-case id does not
            // match a constant spelled in upper case.
            tabEnum = TabEnum.valueOf(id)
        } catch (ignored: IllegalArgumentException) {
        }
        return tabEnum
    }

}
