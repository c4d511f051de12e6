/*
 * Adds Gson-mapped spacing and icon tracking data to the base IconData type.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.IconData

data class IconDataV2(
    @Expose @SerializedName("spacing") val spacing: Int? = null,
    @Expose @SerializedName("icon_tracking") val iconTrackingData: BaseTrackingData? = null,
    val drawableResId: Int? = null
) : IconData()
