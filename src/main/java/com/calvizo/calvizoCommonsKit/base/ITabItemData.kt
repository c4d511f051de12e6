package com.calvizo.calvizoCommonsKit.base

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Tab item data for universal lists that carries selection, spacing, accessibility and the
 * tracking payloads for each analytics sink.
 */
interface ITabItemData : SelectableData, UniversalRvData, TrackingSource, SpacingItem, AccessibleItem {
    override fun getTrackingDataList(): List<*>?

    fun getFirebaseTrackingList(): List<*>?

    override fun disableImpressionTracking(): Boolean

    override fun disableClickTracking(): Boolean

    /**
     * Each tracking getter returns an untyped list per sink, and null means there is nothing to
     * send to that sink.
     */
    fun getCleverTapTrackingDataList(): List<*>?

    fun getFirestoreTrackingList(): List<*>?

    fun getAppsFlyerTrackingDataList(): List<*>?

    fun getAppsEventMetaDataList(): List<*>?

    override fun getClickAction(): ActionItemData?

    override fun setEventTrackingConfig(eventTrackingConfig: TrackingConfig?)

    override fun getEventTrackingConfig(): TrackingConfig?

    override fun isSelected(): Boolean?

    override fun setSelected(selected: Boolean?)

    /**
     * Scheduled and tracked are separate flags, so an impression can be queued without yet
     * counting as sent.
     */
    override fun isTrackingScheduled(): Boolean

    override fun setTrackingScheduled(trackingScheduled: Boolean)

    override fun isTracked(): Boolean

    override fun setTracked(tracked: Boolean)

    /**
     * A null visible card count leaves the count unset, for the caller to decide.
     */
    override fun setVisibleCards(visibleCards: Float?)

    override fun getVisibleCards(): Float?
}
