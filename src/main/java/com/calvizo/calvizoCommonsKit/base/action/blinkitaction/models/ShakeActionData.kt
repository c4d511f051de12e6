/*
 * Describes a shake trigger: the actions to run, a sensitivity value and tracking data, all
 * nullable and parsed from JSON by Gson.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Sensitivity stays a raw string here, with no parsing or range check.
 */
data class ShakeActionData(
    @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null,
    @SerializedName("sensitivity") @Expose val sensitivity: String? = null,
    @SerializedName("tracking") @Expose val tracking: BaseTrackingData? = null
) : Serializable
