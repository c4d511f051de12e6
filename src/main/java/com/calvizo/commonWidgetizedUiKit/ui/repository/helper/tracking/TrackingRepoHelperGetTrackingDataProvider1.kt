/*
 * Exposes an analytics tracking object as UI tracking data, building its list once at construction
 * through TrackingDataBinder.buildTrackingDataList.
 */
package com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking

import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData as UiBaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData

class TrackingRepoHelperGetTrackingDataProvider1(data: BaseTrackingData) : UiBaseTrackingData() {
    override var trackingDataList: List<TrackingData>? = TrackingDataBinder.buildTrackingDataList(data)
}
