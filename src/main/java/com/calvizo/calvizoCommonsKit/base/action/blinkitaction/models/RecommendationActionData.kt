/*
 * A Gson-mapped payload pairing a list of actions with the snippet identification they relate to.
 * Both fields default to null, so a missing key leaves them null instead of failing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The type getter is recomputed on each read and has no backing field, so Gson never sees it.
 */
data class RecommendationActionData(
    @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null,
    @SerializedName("snippet_id") @Expose val snippetId: IdentificationData? = null
) : Serializable {

    // Fixed action type, not part of the serialized payload
    val type: String
        get() = "recommendation_action"

    companion object
}
