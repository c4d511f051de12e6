/*
 * Holds the data for one tab item, which Gson fills from JSON through the annotated properties;
 * the remaining properties carry no JSON key and keep their defaults unless set in code. The class
 * implements the shared tab and sub-tab interfaces, so it can be handled like the other tab items.
 * Its two computed properties derive selectability and a typed page type from the raw JSON values,
 * and both are recomputed on every read.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.HashMap

/**
 * Every constructor parameter has a default, so an item can be built with no arguments. viewType
 * falls back to DISH when it is not supplied. The image property accepts either the "image" key or
 * the "top_image" key. isSelected, pageType, subTabParams, extraData, apiData and several layout
 * fields are vars, so they can change after parsing.
 */
data class TabSnippetItemDataType8(
    @Expose @SerializedName("view_type")
    val viewType: TabSnippetViewType = TabSnippetViewType.DISH,
    @Expose @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose @SerializedName(value = "image", alternate = ["top_image"])
    var image: ImageData? = null,
    @Expose @SerializedName("campaign_data")
    val campaignData: CampaignData? = null,
    @Expose @SerializedName("leading_image")
    val leftImage: ImageData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("identifier")
    override val id: String? = null,
    @Expose @SerializedName("page_type")
    override var pageType: String? = null,
    @Expose @SerializedName("sub_tab_param")
    override var subTabParams: HashMap<String, String>? = null,
    @Expose @SerializedName("extra_data")
    override var extraData: ExtraData? = null,
    @Expose @SerializedName("search_post_body_params")
    override val searchPostBodyParams: String? = null,
    @Expose @SerializedName("api_data")
    override var apiData: ApiCallActionData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("snippets")
    override val snippets: List<SnippetResponseData>? = null,
    @Expose @SerializedName("tag")
    val tag: TagData? = null,
    @Expose @SerializedName("wrap_custom_view_width")
    var wrapCustomViewWidth: Boolean? = null,
    @Expose @SerializedName("is_not_selectable")
    val isNotSelectable: Boolean? = false,
    @Expose @SerializedName("is_default")
    override val isDefault: Boolean? = null,
    override val title: String? = null,
    override val icon: String? = null,
    override val leftImageData: ImageData? = null,
    override val rightImageData: ImageData? = null,
    override var subTabConfig: TabConfig? = null,
    override val tabData: TabSnippetItemTabData? = null,
    override var queryParams: HashMap<String, String>? = null,
    override val pageImage: ImageData? = null,
    override var curatedChildRvItems: List<UniversalRvData>? = null,
    override val searchBarData: SearchBarData? = null,
    override var shouldHideSearch: Boolean? = null,
    override val shouldShowShimmerOnSearch: Boolean = false,
    override var shouldRemoveStateListAnimator: Boolean = true,
    var tabWidth : Int? = null,
    var maxNonCampaignTabHeight : Int? = null,
    var isAnimatedOnce: Boolean? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    HasRightImage,
    SubTabProvider,
    BaseTabSnippetItem {
    // This is the negation of isNotSelectable, so the default of false gives true. If the JSON
    // sets is_not_selectable to null explicitly, the result is null rather than true, and callers
    // must handle that third state.
    val isSelectable
        get() = isNotSelectable?.not()

    // This is computed from pageType on every read, so it follows later changes to the mutable
    // pageType field.
    override val pageTypeEnum: PageTypeEnum
        get() = try {
            // Enum valueOf needs an exact, case-sensitive match with a constant name. A null
            // pageType becomes an empty name, which matches no constant and so throws.
            PageTypeEnum.valueOf(pageType ?: "")
        } catch (e: IllegalArgumentException) {
            // A null, misspelled or unknown page type maps here instead of propagating the
            // exception.
            PageTypeEnum.PAGE_INVALID
        }
}
