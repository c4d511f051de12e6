/*
 * Describes one tab item of a tab snippet, parsed by Gson from the JSON keys on its constructor
 * and shared with tab, selection, sub-tab and image code through its interfaces. Many properties
 * are vars, so selection, page type, sub-tab parameters and API data can change after parsing. The
 * page type enum is derived again on every read, so it follows the current pageType.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.HashMap

/**
 * Gson fills topImage from either "image" or "top_image", since both keys are listed for that
 * field. Properties with no serialized name, such as title, icon and subTabConfig, take their
 * defaults unless they are passed in or assigned.
 */
data class TabSnippetItemDataType5(
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName(value = "image", alternate = ["top_image"])
    var topImage: ImageData? = null,
    @Expose
    @SerializedName("overlay_image")
    var overlayImage: ImageData? = null,
    @Expose
    @SerializedName("leading_image")
    val leftImage: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("identifier")
    override val id: String? = null,

    @Expose
    @SerializedName("page_type")
    override var pageType: String? = null,
    @Expose
    @SerializedName("sub_tab_param")
    override var subTabParams: HashMap<String, String>? = null,
    @Expose
    @SerializedName("extra_data")
    override var extraData: ExtraData? = null,
    @Expose
    @SerializedName("search_bar_object")
    override val searchBarData: SearchBarData? = null,
    @Expose
    @SerializedName("should_hide_search")
    override var shouldHideSearch: Boolean? = null,
    @Expose
    @SerializedName("show_shimmer_on_search")
    override val shouldShowShimmerOnSearch: Boolean = false,
    @Expose
    @SerializedName("search_post_body_params")
    override val searchPostBodyParams: String? = null,
    @Expose
    @SerializedName("api_data")
    override var apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("snippets")
    override val snippets: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("wrap_custom_view_width")
    var wrapCustomViewWidth: Boolean? = null,
    override val title: String? = null,
    override val icon: String? = null,
    override val leftImageData: ImageData? = null,
    override val rightImageData: ImageData? = null,
    override var subTabConfig: TabConfig? = null,
    override val tabData: TabSnippetItemTabData? = null,
    override var queryParams: HashMap<String, String>? = null,
    override val pageImage: ImageData? = null,
    override var curatedChildRvItems: List<UniversalRvData>? = null
) : InteractiveBaseSnippetData(),
    SelectableData,
    SubTabProvider,
    BaseTabSnippetItem,
    HasRightImage {
    // Declared in the body, so the generated equals, hashCode, toString and copy leave it out; two
    // items that differ only here compare equal, and a copy starts with null.
    var extraMarginEnd: Int? = null

    // A getter with no backing field that returns null for every instance.
    override val isDefault: Boolean?
        get() = null

    // Unknown or missing page types map to PAGE_INVALID
    override val pageTypeEnum: PageTypeEnum
        get() = try {
            // A null pageType becomes an empty string so valueOf still runs; no constant can have
            // that name, so it throws and takes the fallback. Matching is exact and
            // case-sensitive: "PAGE_INVALID" maps directly, a lower-case spelling does not.
            PageTypeEnum.valueOf(pageType ?: "")
        } catch (e: IllegalArgumentException) {
            // Callers get only the fallback and cannot tell an unknown string from a missing one.
            PageTypeEnum.PAGE_INVALID
        }
}
