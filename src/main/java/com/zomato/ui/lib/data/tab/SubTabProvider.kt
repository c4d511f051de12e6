package com.zomato.ui.lib.data.tab

import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemTabData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A tab that opens a page of its own (a sub tab): what the tab shows (title, icon, images, tab
 * data), the page it opens (page type, query and sub tab params, API call, snippets already sent
 * and the items curated from them), and the search bar of that page.
 */
interface SubTabProvider : TrackingSource {
    val id: String?
    val title: String?
    val icon: String?
    val leftImageData: ImageData?
    val rightImageData: ImageData?
    val pageImage: ImageData?
    val tabData: TabSnippetItemTabData?
    val subTabConfig: TabConfig?
    val clickAction: ActionItemData?
    var pageType: String?
    var queryParams: HashMap<String, String>?
    var subTabParams: HashMap<String, String>?
    var extraData: ExtraData?
    var apiData: ApiCallActionData?
    val snippets: List<SnippetResponseData>?
    var curatedChildRvItems: List<UniversalRvData>?
    val searchBarData: SearchBarData?
    var shouldHideSearch: Boolean?
    val shouldShowShimmerOnSearch: Boolean
    val searchPostBodyParams: String?
    val isDefault: Boolean?
    val firebaseTrackingList: List<TrackingData>?
    val cleverTapTrackingDataList: List<TrackingData>?
    val appsFlyerTrackingDataList: List<TrackingData>?
    val firestoreTrackingList: List<TrackingData>?
    val appsEventMetaDataList: List<TrackingData>?

    /** The page type as an enum constant; a missing or unknown type gives PAGE_INVALID. */
    val pageTypeEnum: PageTypeEnum
        get() = try {
            PageTypeEnum.valueOf(pageType.orEmpty())
        } catch (e: IllegalArgumentException) {
            PageTypeEnum.PAGE_INVALID
        }
}
