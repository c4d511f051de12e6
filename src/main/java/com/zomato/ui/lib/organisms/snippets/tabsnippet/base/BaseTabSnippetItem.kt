/*
 * Describes one tab of a tab snippet: its id, tab display data, the snippets under it with their
 * prepared list items, selection and default flags, a click action, and several tracking payload
 * lists. As a TrackingSource it can be passed to tracking dispatch, and its isTracked and
 * isTrackingScheduled flags are mutable.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

interface BaseTabSnippetItem : TrackingSource, Serializable {
    val id: String?
    val tabData: TabSnippetItemTabData?
    val snippets: List<SnippetResponseData>?
    var curatedChildRvItems: List<UniversalRvData>?
    val isDefault: Boolean?
    val clickAction: ActionItemData?
    override fun disableImpressionTracking(): Boolean
    override fun disableClickTracking(): Boolean
    override val trackingDataList: List<TrackingData>?
    var isSelected: Boolean?
    override var eventTrackingConfig: TrackingConfig?
    val firebaseTrackingList: List<*>?
    val cleverTapTrackingDataList: List<*>?
    val appsFlyerTrackingDataList: List<*>?
    val firestoreTrackingList: List<*>?
    val appsEventMetaDataList: List<*>?
    override var isTracked: Boolean
    override var isTrackingScheduled: Boolean
}
