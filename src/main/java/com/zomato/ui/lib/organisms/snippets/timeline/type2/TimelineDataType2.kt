/*
 * Holds a serializable timeline block for a recycler list, made of a header, a footer, type-1
 * timeline content and a bottom separator, with collapse and expand flags. Several holder
 * interfaces let shared list code read its background, spacing, corner radii and border.
 * Impression tracking rests on the isTracked flag: shouldTrack reports true until trackImpression
 * sets the flag and hands the whole item to the analytics provider. Both disable methods return
 * false, so impressions and clicks stay enabled for this item.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.Trackable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import java.io.Serializable

/**
 * The constructor defaults are false for isCollapsible and true for isExpanded. isTracked and
 * isTrackingScheduled are constructor properties, so they take part in equals and hashCode, and
 * copy() carries their current values unless overridden.
 */
data class TimelineDataType2(
    @SerializedName("is_collapsible") @Expose var isCollapsible: Boolean? = false,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = true,
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("footer") @Expose val footer: FooterType2? = null,
    @SerializedName("content") @Expose val content: TimelineDataType1? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparatorType? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("tracking_data") @Expose override val trackingDataList: List<TrackingData>? = null,
    val cleverTapTrackingDataList: List<TrackingData>? = null,
    val appsFlyerTrackingDataList: List<TrackingData>? = null,
    val firebaseTrackingList: List<TrackingData>? = null,
    override var isTracked: Boolean = false,
    override var isTrackingScheduled: Boolean = false,
    val appsEventMetaDataList: List<TrackingData>? = null,
    override var bottomRadius: Float? = null,
    override var topRadius: Float? = null,
    val firestoreTrackingList: List<TrackingData>? = null,
    override var border: Border? = null,
    override var eventTrackingConfig: TrackingConfig? = null
) : CustomRecyclerViewData(16), Serializable, TrackingSource, BgColorHolder,
    SpacingConfigurationHolder, UniversalRvData, CornerRadiusHolder, BorderHolder, Trackable {

    // Only the isTracked flag decides this; isTrackingScheduled is not consulted here.
    override fun shouldTrack(): Boolean = !isTracked

    override fun trackImpression(position: Int) {
        val delegate = UiLibBridge.delegate
        // Dispatch only happens when UiLibBridge has a delegate; with a null delegate the call is
        // skipped and the item stays untracked. The flag is set before dispatch, so shouldTrack
        // returns false afterwards and the impression is never sent twice for this item.
        delegate?.run {
            this@TimelineDataType2.isTracked = true
            // A new provider is built for each impression and receives the whole item rather than
            // any single tracking list.
            val trackingProvider = AnalyticsTrackingProvider()
            trackingProvider.dispatchTrackingData(this@TimelineDataType2)
        }
    }

    // Returning false keeps impression tracking enabled for this item.
    override fun disableImpressionTracking(): Boolean {
        return false
    }

    // Returning false keeps click tracking enabled for this item.
    override fun disableClickTracking(): Boolean {
        return false
    }
}
