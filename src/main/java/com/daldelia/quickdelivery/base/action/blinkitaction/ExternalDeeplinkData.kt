/*
 * Holds a single optional web URL as ActionData. Unlike the other action classes here, it has no
 * type getter and does not declare Serializable itself.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ExternalDeeplinkData(
        @Expose @SerializedName("web_url") val webUrl: String? = null
) : ActionData
