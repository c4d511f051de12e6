/*
 * Describes one selectable filter read from JSON, with an id, a title and a selection flag, and it
 * extends BaseTrackingData.
 */
package com.zomato.walletkit.wallet.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Only isSelected is a var, so selection can change after parsing while id and titleData stay
 * fixed, and all three are null when absent.
 */
data class ZMoneyDashboardFilterData(
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
        @Expose @SerializedName("id") val id: Int? = null,
        @Expose @SerializedName("title") val titleData: TextData? = null
) : BaseTrackingData(), Serializable
