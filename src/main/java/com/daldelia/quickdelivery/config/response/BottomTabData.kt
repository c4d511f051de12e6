/*
 * A single bottom navigation tab as Gson maps it, holding its id, type, deeplink, selection flag,
 * per-state visuals, actions, config and tracking info, and implementing UniversalRvData.
 */
package com.daldelia.quickdelivery.config.response

import com.calvizo.calvizoCommonsKit.utils.extensions.hashCombine
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * isSelected is a var, so selection can change after parsing. The tracking field is the analytics
 * package's BaseTrackingData, not the superclass type.
 */
data class BottomTabData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("unselected_state")
    @Expose
    val unselectedState: BottomTabStateData? = null,
    @SerializedName("selected_state")
    @Expose
    val selectedState: BottomTabStateData? = null,
    @SerializedName("actions")
    @Expose
    val actions: List<ActionItemData>? = null,
    @SerializedName("config")
    @Expose
    val config: BottomTabConfigData? = null,
    @SerializedName("tracking_info")
    @Expose
    val tracking: com.daldelia.blinkitanalytics.base.BaseTrackingData? = null,
) : BaseTrackingData(
    ),
    UniversalRvData {
    /**
     * Tabs that differ only in state or config get the same hash, while equals still tells them
     * apart.
     */
    override fun hashCode(): Int = hashCombine(id, deeplink)
}
