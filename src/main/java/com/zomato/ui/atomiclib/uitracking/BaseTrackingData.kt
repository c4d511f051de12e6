/*
 * Gives UI items a shared, serializable holder for tracking data parsed from JSON. It keeps one
 * TrackingData list per tracking destination, plus runtime state used for impression handling.
 * Gson fills the lists from their annotated keys, while the config and the two flags have no key
 * annotation. extractAndSaveBaseTrackingData moves all of these values over from another instance,
 * and the companion factory wraps a bare list in an anonymous subclass.
 */
package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base tracking data to be applied for items.
 */
abstract class BaseTrackingData: TrackingSource, Serializable {

    override var eventTrackingConfig: TrackingConfig? = null

    override var isTracked: Boolean = false

    override var isTrackingScheduled: Boolean = false

    /**
     * Gson reads this list from either the "tracking_data" key or the "tracking" key.
     */
    @SerializedName("tracking_data", alternate = ["tracking"])
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    @SerializedName("apps_flyer_tracking")
    @Expose
    open var appsFlyerTrackingDataList: List<TrackingData>? = null

    @SerializedName("clever_tap_tracking")
    @Expose
    open var cleverTapTrackingDataList: List<TrackingData>? = null

    @SerializedName("app_events_metadata")
    @Expose
    open var appsEventMetaDataList: List<TrackingData>? = null

    @SerializedName("firestore_tracking")
    @Expose
    open var firestoreTrackingList: List<TrackingData>? = null

    @SerializedName("firebase_tracking")
    @Expose
    open var firebaseTrackingList: List<TrackingData>? = null

    /**
     * Both hooks return false here, so impressions and clicks stay enabled unless a subclass
     * overrides them.
     */
    override fun disableImpressionTracking(): Boolean = false

    override fun disableClickTracking(): Boolean = false

    /**
     * Copies all tracking data and tracking state from the given object.
     */
    fun extractAndSaveBaseTrackingData(baseTrackingData: BaseTrackingData) {
        // The lists are assigned by reference, so both objects then share the same list instances.
        trackingDataList = baseTrackingData.trackingDataList
        cleverTapTrackingDataList = baseTrackingData.cleverTapTrackingDataList
        appsFlyerTrackingDataList = baseTrackingData.appsFlyerTrackingDataList
        appsEventMetaDataList = baseTrackingData.appsEventMetaDataList
        firestoreTrackingList = baseTrackingData.firestoreTrackingList
        firebaseTrackingList = baseTrackingData.firebaseTrackingList
        eventTrackingConfig = baseTrackingData.eventTrackingConfig
        isTracked = baseTrackingData.isTracked
        isTrackingScheduled = baseTrackingData.isTrackingScheduled
    }

    companion object {
        /**
         * The anonymous subclass overrides only the main list, so every other list stays null and
         * both flags start as false.
         */
        fun getBaseTrackingDataObject(list: List<TrackingData>?) = object : BaseTrackingData() {
            override var trackingDataList: List<TrackingData>? = list
        }
    }
}
