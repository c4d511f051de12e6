/*
 * Describes an API-call action, read from JSON through Gson, that adds a secondary click action, a
 * rail-type bounce-back flag and per-session minimum and maximum show counts.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class ShowSimilarResActionData(
    @Expose
    @SerializedName("secondary_click_action")
    val secondaryClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("min_session_show_count")
    val minSessionShowCount: Int? = null,
    @Expose
    @SerializedName("is_rail_type_bounce_back")
    val isRailTypeBounceBack: Boolean? = null,
    @Expose
    @SerializedName("max_session_show_count")
    val maxSessionShowCount: Int? = null
) : ApiCallActionData()
