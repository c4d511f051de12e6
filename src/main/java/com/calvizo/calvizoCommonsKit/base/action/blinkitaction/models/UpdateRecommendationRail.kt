/*
 * Matches UpdateRecommendationPills field for field, so only the type tag tells a rail update
 * apart from a pills update.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateRecommendationRail(
    @Expose @SerializedName("selected_pill_id") val selectedPillId: String? = null,
    @Expose @SerializedName("id") val id: String? = null): Serializable {
    /**
     * Always returns update_recommendation_rail.
     */
    val type: String get() = "update_recommendation_rail"
}
