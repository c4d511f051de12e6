package com.calvizo.calvizoCommonsKit.base

import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Tab item data for universal lists that carries selection, spacing, accessibility and the
 * tracking payloads for each analytics sink.
 */
interface ITabItemData : SelectableData, UniversalRvData, TrackingSource, SpacingItem, AccessibleItem {
    /**
     * Each tracking getter returns an untyped list per sink, and null means there is nothing to
     * send to that sink. The shared members (click action, selection, tracking flags, visible
     * cards) come from the super interfaces as properties.
     */
    fun getFirebaseTrackingList(): List<*>? = null

    fun getCleverTapTrackingDataList(): List<*>? = null

    fun getFirestoreTrackingList(): List<*>? = null

    fun getAppsFlyerTrackingDataList(): List<*>? = null

    fun getAppsEventMetaDataList(): List<*>? = null
}
