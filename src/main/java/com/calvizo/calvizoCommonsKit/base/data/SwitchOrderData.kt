/*
 * Carries a title and a list of active orders to switch between, with tracking fields inherited
 * from BaseTrackingData.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class SwitchOrderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("active_orders") val activeOrders: ArrayList<ActiveOrder>? = null
) : BaseTrackingData()
