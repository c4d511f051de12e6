package com.zomato.ui.atomiclib.uitracking

/**
 * The base interface for items that carry tracking data.
 */
interface TrackingSource {

    var eventTrackingConfig: TrackingConfig?

    var isTracked: Boolean

    /**
     * Lets callers tell a pending impression apart from one already sent, so it is not scheduled
     * twice.
     */
    var isTrackingScheduled: Boolean

    val trackingDataList: List<TrackingData>?

    fun disableImpressionTracking(): Boolean

    fun disableClickTracking(): Boolean
}
