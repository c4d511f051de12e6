/*
 * Action payload naming the snippet to dismiss by its id, with tracking fields inherited from
 * BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class DismissSnippetData(
    @SerializedName("id")
    @Expose
    val id: String? = null
) : BaseTrackingData(), ActionData
