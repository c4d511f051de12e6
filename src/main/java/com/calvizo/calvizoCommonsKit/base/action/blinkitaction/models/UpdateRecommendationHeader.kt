/*
 * Wraps recommendation header data read from the JSON key header.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateRecommendationHeader(
    @Expose @SerializedName("header") val headerData: RecommendationHeaderData? = null): Serializable {
    /**
     * Has no backing field, so Gson neither reads nor writes it, and data-class equals ignores it.
     */
    val type: String get() = "update_recommendation_header"
}
