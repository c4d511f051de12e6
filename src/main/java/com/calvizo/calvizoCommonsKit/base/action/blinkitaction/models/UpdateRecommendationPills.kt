/*
 * Carries an optional selected pill id and an optional id for a recommendation-pills update.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateRecommendationPills(
    @Expose @SerializedName("selected_pill_id") val selectedPillId: String? = null,
    @Expose @SerializedName("id") val id: String? = null): Serializable {
    /**
     * Fixed tag computed on every read; because it has no field, serialized output never contains
     * it.
     */
    val type: String get() = "update_recommendation_pills"
}
