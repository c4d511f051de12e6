/*
 * Describes one home-screen tab as a Gson-mapped data class that implements SubTabProvider,
 * SelectableData and Serializable. Only the first nine properties carry JSON keys with @Expose.
 * The rest, such as title, id and the tracking lists, must be supplied when the object is built.
 * The class adds fixed tracking flags, a fixed isDefault and a page-type enum lookup.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The mutable properties (isSelected, isTracked, isTrackingScheduled, queryParams,
 * curatedChildRvItems and others) can change after parsing. Because this is a data class, those
 * changes also affect equals and hashCode.
 */
data class HomeTabSnippetData(
    @SerializedName("page_type")
    @Expose
    override var pageType: String? = null,
    @SerializedName("search_params")
    @Expose
    override var subTabParams: HashMap<String, String>? = null,
    @SerializedName("extra_data")
    @Expose
    override var extraData: ExtraData? = null,
    @SerializedName("search_bar_object")
    @Expose
    override val searchBarData: SearchBarData? = null,
    @SerializedName("should_hide_search")
    @Expose
    override var shouldHideSearch: Boolean? = null,
    @SerializedName("show_shimmer_on_search")
    @Expose
    override val shouldShowShimmerOnSearch: Boolean = false,
    @SerializedName("search_post_body_params")
    @Expose
    override val searchPostBodyParams: String? = null,
    @SerializedName("api_data")
    @Expose
    override var apiData: ApiCallActionData? = null,
    @SerializedName("snippets")
    @Expose
    override val snippets: List<SnippetResponseData>? = null,
    override val title: String?,
    override val icon: String?,
    override val leftImageData: ImageData?,
    override val rightImageData: ImageData?,
    override val subTabConfig: TabConfig?,
    override val tabData: TabSnippetItemTabData?,
    override val id: String?,
    override val clickAction: ActionItemData?,
    override var isSelected: Boolean?,
    override val appsEventMetaDataList: List<TrackingData>?,
    override val appsFlyerTrackingDataList: List<TrackingData>?,
    override val cleverTapTrackingDataList: List<TrackingData>?,
    override val firebaseTrackingList: List<TrackingData>?,
    override var isTracked: Boolean,
    override var isTrackingScheduled: Boolean,
    override val trackingDataList: List<TrackingData>?,
    override var queryParams: HashMap<String, String>?,
    override val pageImage: ImageData? = null,
    override val firestoreTrackingList: List<TrackingData>?,
    override var curatedChildRvItems: List<UniversalRvData>? = null,
    override var eventTrackingConfig: TrackingConfig? = null) : SubTabProvider, SelectableData, Serializable {
    // This returns a constant false, so this class never opts out of impression tracking.
    override fun disableImpressionTracking() = false
    // This is likewise constant false, so click tracking is never disabled here.
    override fun disableClickTracking() = false
    // This getter ignores all input and always yields null.
    override val isDefault: Boolean? get() = null
    // The getter has no backing field, so it is re-evaluated on every read. Changing pageType
    // later changes the result.
    override val pageTypeEnum: PageTypeEnum get() =
        try {
            // A null pageType is turned into a string so that valueOf has a non-null argument. The
            // match is exact and case-sensitive against the constant names.
            PageTypeEnum.valueOf(pageType.orEmpty())
        } catch (e: IllegalArgumentException) {
            // Any string that names no constant, including the null case, falls back here instead
            // of throwing.
            PageTypeEnum.PAGE_INVALID
        }
}
